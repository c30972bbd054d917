/*
 * Fetches a prescription and then the customer it belongs to on a background thread behind a
 * progress dialog, and reports both with a validId flag. The customer lookup needs the customer id
 * taken from the found prescription, so the two reads must stay in this order. The fields are
 * overwritten only after both reads succeed, so on any failure the listener gets the blank
 * placeholder objects and validId false.
 */
package prescriptiontask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import app.dao.OpticalStoreDao;

import entity.CustomerModel;
import entity.EyePrescriptionModel;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

/**
 * Loads one active prescription by id and then its customer. The error is not empty when either
 * of them is missing.
 */
public class PrescriptionLoader extends AsyncTask<Void, Void, String> {

    /**
     * validId is true only when both rows were found and no exception occurred; callers should
     * check it or the error before using the two objects.
     */
    public interface Listener {
        void onLoaded(String error, EyePrescriptionModel prescription, CustomerModel customer, boolean validId);
    }

    private final Context context;
    private final long prescriptionId;
    private final Listener listener;
    private final Dialog progressDialog;
    /**
     * Non-null placeholders, so the listener never receives null even when loading fails.
     */
    private EyePrescriptionModel prescription = new EyePrescriptionModel();
    private CustomerModel customer = new CustomerModel();
    private boolean validId = false;

    public PrescriptionLoader(Context context, long prescriptionId, Listener listener) {
        this.context = context;
        this.prescriptionId = prescriptionId;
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
            OpticalStoreDao dao = DatabaseManager.getInstance(context).getDatabase().opticalStoreDao();
            EyePrescriptionModel foundPrescription = dao.getEyePrescriptionById(prescriptionId);
            // A null from the DAO stops here with the not-found message, leaving all three result
            // fields at their defaults.
            if (foundPrescription == null) {
                return context.getString(R.string.message_record_not_found);
            }
            CustomerModel foundCustomer = dao.getCustomerById(foundPrescription.getCustomerId());
            if (foundCustomer == null) {
                return context.getString(R.string.message_record_not_found);
            }
            // Assigned together, only after both checks pass, so a half-loaded pair is never
            // reported.
            prescription = foundPrescription;
            customer = foundCustomer;
            validId = true;
        } catch (Exception e) {
            // A null message becomes "null", keeping the error non-empty.
            return String.valueOf(e.getMessage());
        }
        return "";
    }

    @Override
    protected void onPostExecute(String error) {
        super.onPostExecute(error);
        progressDialog.dismiss();
        listener.onLoaded(error, prescription, customer, validId);
    }
}
