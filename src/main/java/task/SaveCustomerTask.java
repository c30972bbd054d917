package task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.util.Date;
import java.util.Locale;

import app.dao.OpticalStoreDao;
import entity.CustomerModel;
import listener.ResultListener;

/**
 * Inserts or updates a customer behind a loading dialog. An insert stamps the created date and
 * then writes the customer's barcode, made from the new id. An update writes
 * the model as given, so the caller carries over id, barcode, date and photo.
 */
public class SaveCustomerTask extends AsyncTask<String, Integer, String> {
    private final Context context;
    private final CustomerModel customer;
    private final boolean isEditMode;
    private final ResultListener listener;
    private final Dialog progressDialog;

    public SaveCustomerTask(Context context, CustomerModel customer, boolean isEditMode, ResultListener listener) {
        this.context = context;
        this.customer = customer;
        this.isEditMode = isEditMode;
        this.listener = listener;
        progressDialog = UiHelper.createTransparentDialog(context);
    }

    /**
     * The barcode of a new customer: its id as 8 digits, e.g. id 12 gives "00000012".
     */
    public static String barcodeFor(long customerId) {
        return String.format(Locale.US, "%08d", customerId);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            OpticalStoreDao dao = DatabaseManager.getInstance(context).getDatabase().opticalStoreDao();
            if (isEditMode) {
                dao.updateCustomer(customer);
            } else {
                customer.setCreatedAt(new Date());
                long id = dao.insertCustomer(customer);
                customer.setCustomerId(id);
                customer.setCustomerBarcode(barcodeFor(id));
                dao.updateCustomerBarcode(customer.getCustomerBarcode(), id);
            }
        } catch (Exception e) {
            return e.getMessage() == null ? e.toString() : e.getMessage();
        }
        return "";
    }

    @Override
    protected void onPostExecute(String message) {
        super.onPostExecute(message);
        progressDialog.dismiss();
        listener.onResultMessage(message, isEditMode);
    }
}
