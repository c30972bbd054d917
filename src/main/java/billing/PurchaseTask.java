package billing;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import listener.PurchaseDbUpdateListener;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

/**
 * Writes the purchase flag to the "auth" row (app_id 1) off the main thread, then reports an
 * empty string on success or the error text. With showLoading the loading dialog shows meanwhile.
 */
public class PurchaseTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final PurchaseDbUpdateListener listener;
    private final boolean isPurchased;
    private final Dialog loadingDialog;

    public PurchaseTask(Context context, PurchaseDbUpdateListener listener, boolean showLoading, boolean isPurchased) {
        this.context = context;
        this.listener = listener;
        this.isPurchased = isPurchased;
        this.loadingDialog = showLoading ? UiHelper.createTransparentDialog(context) : null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().setAppStatus(isPurchased);
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (loadingDialog != null) loadingDialog.dismiss();
        listener.onPurchaseDbError(result);
    }
}
