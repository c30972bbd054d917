/*
 * Writes one StoreModel through the DAO's updateStore on a background thread, then reports the
 * outcome to a SaveCallback on the main thread. A transparent dialog is created in the
 * constructor, shown in onPreExecute and dismissed in onPostExecute before the callback runs.
 */
package app.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import entity.StoreModel;

import app.callback.SaveCallback;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

/**
 * AsyncTask to save the store row to database.
 */
public class SaveTask extends AsyncTask<String, Integer, String> {
    private final Context context;
    private final StoreModel store;
    private final SaveCallback listener;
    private final Dialog progressDialog;

    public SaveTask(Context context, StoreModel store, SaveCallback listener) {
        this.context = context;
        this.store = store;
        this.listener = listener;
        progressDialog = UiHelper.createTransparentDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().updateStore(store);
        } catch (Exception e) {
            // Any exception is reported as its message, which may be null, instead of being
            // rethrown.
            return e.getMessage();
        }
        // An empty string marks success for the listener.
        return "";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        listener.onSaved(result);
    }
}
