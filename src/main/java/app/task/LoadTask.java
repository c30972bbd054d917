package app.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import entity.StoreModel;

import callback.LoadCallback;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

/**
 * AsyncTask to load the store row from database.
 */
public class LoadTask extends AsyncTask<String, Integer, String> {

    private final Context context;
    private final LoadCallback listener;
    private StoreModel result;
    private final Dialog progressDialog;

    public LoadTask(Context context, LoadCallback listener) {
        this.context = context;
        this.listener = listener;
        // This default stays if getStore() throws, so onShopLoaded then gets an empty StoreModel
        // along with the error.
        this.result = new StoreModel();
        progressDialog = UiHelper.createTransparentDialog(context);
    }

    /**
     * An empty string means success; otherwise it is the exception message, which may be null. If
     * getStore() returns null, result becomes null.
     */
    @Override
    protected String doInBackground(String... params) {
        try {
            result = DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().getStore();
        } catch (Exception e) {
            return e.getMessage();
        }
        return "";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(String error) {
        super.onPostExecute(error);
        // The dialog is dismissed before the listener receives the error text and the result.
        progressDialog.dismiss();
        listener.onShopLoaded(error, result);
    }
}
