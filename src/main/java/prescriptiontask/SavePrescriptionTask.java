/*
 * Writes one prescription through the DAO on a background thread, showing a progress dialog from
 * start until the listener is called. The update-or-insert choice is fixed in the constructor, and
 * the same flag, inverted, tells the listener whether a new row was created.
 */
package prescriptiontask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import entity.EyePrescriptionModel;

import listener.SaveListener;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

/**
 * Updates the prescription when isUpdate is true, otherwise inserts it, off the main thread. The
 * listener hears newPrescription = !isUpdate.
 */
public class SavePrescriptionTask extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final EyePrescriptionModel prescription;
    private final boolean isUpdate;
    private final SaveListener listener;
    private final Dialog progressDialog;

    public SavePrescriptionTask(Context context, EyePrescriptionModel prescription, boolean isUpdate, SaveListener listener) {
        this.context = context;
        // The task keeps the caller's object reference rather than a copy, so the DAO writes
        // whatever the object holds when doInBackground runs.
        this.prescription = prescription;
        this.isUpdate = isUpdate;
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
            // For example isUpdate false takes the insert branch, and onPostExecute then reports
            // newPrescription true.
            if (isUpdate) {
                DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().updateEyePrescription(prescription);
            } else {
                DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().insertEyePrescription(prescription);
            }
        } catch (Exception e) {
            // Any DAO exception becomes the error text; String.valueOf makes a null message "null"
            // so it is never mistaken for success.
            return String.valueOf(e.getMessage());
        }
        return "";
    }

    @Override
    protected void onPostExecute(String error) {
        super.onPostExecute(error);
        progressDialog.dismiss();
        // The dialog is dismissed before the listener runs, so the listener may open its own
        // dialogs or navigate.
        listener.onSaveError(error, !isUpdate);
    }
}
