/*
 * Runs the DAO query for one customer's prescriptions on a background thread while a transparent
 * progress dialog is shown, then hands the list to the listener on the main thread. The listener
 * is only called after the dialog has been dismissed.
 */
package prescriptiontask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import listener.PrescriptionsListener;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the active prescriptions of one customer, newest first, off the main thread.
 */
public class PrescriptionListLoader extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final long customerId;
    private final PrescriptionsListener listener;
    private final Dialog progressDialog;
    /**
     * Starts as an empty list so that, when the query throws, the listener receives an empty list
     * together with the error text.
     */
    private List items = new ArrayList<>();

    public PrescriptionListLoader(Context context, long customerId, PrescriptionsListener listener) {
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
            items = DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().getEyePrescriptionsByCustomerId(customerId);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into "null", so a failure never looks
            // like the empty success string.
            return String.valueOf(e.getMessage());
        }
        return "";
    }

    @Override
    protected void onPostExecute(String error) {
        super.onPostExecute(error);
        progressDialog.dismiss();
        listener.onPrescriptionsLoaded(error, items);
    }
}
