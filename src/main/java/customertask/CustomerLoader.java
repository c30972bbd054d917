/*
 * Fetches one customer by id through the app database's DAO on a background thread, with a
 * transparent progress dialog shown from onPreExecute until onPostExecute. doInBackground leaves
 * the row in result and sets validId, returning only the error text, which is empty on success;
 * onPostExecute then hands error, row and flag to the Listener on the UI thread.
 */
package customertask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import entity.CustomerModel;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

/**
 * Loads one active customer by id off the main thread. An unknown or deleted id reports an error
 * with validId false and an empty customer.
 */
public class CustomerLoader extends AsyncTask<Void, Void, String> {

    public interface Listener {
        void onLoaded(String error, CustomerModel customer, boolean validId);
    }

    private final Context context;
    private final long customerId;
    private final Listener listener;
    private final Dialog progressDialog;
    /**
     * Starts as a blank model so the listener receives a non-null customer even when the lookup
     * fails.
     */
    private CustomerModel result = new CustomerModel();
    private boolean validId = false;

    public CustomerLoader(Context context, long customerId, Listener listener) {
        this.context = context;
        this.customerId = customerId;
        this.listener = listener;
        progressDialog = UiHelper.createTransparentDialog(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            CustomerModel customer = DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().getCustomerById(customerId);
            if (customer == null) {
                return context.getString(R.string.message_record_not_found);
            }
            result = customer;
            validId = true;
        } catch (Exception e) {
            // String.valueOf turns a missing exception message into the text null rather than an
            // empty string.
            return String.valueOf(e.getMessage());
        }
        return "";
    }

    @Override
    protected void onPostExecute(String error) {
        super.onPostExecute(error);
        progressDialog.dismiss();
        listener.onLoaded(error, result, validId);
    }
}
