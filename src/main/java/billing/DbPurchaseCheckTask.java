package billing;

import android.content.Context;
import android.os.AsyncTask;

import entity.AppDetailModel2;

import listener.PurchaseWebListener;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

/**
 * Reads the purchase flag (Status of the "auth" row, app_id 1) from the database off the main
 * thread and hands it to the listener. A missing row reads as not purchased, with an error text.
 */
public class DbPurchaseCheckTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final PurchaseWebListener listener;
    private boolean isPurchased = false;

    public DbPurchaseCheckTask(Context context, PurchaseWebListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            AppDetailModel2 appDetail = DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().getAppDetail();
            if (appDetail == null) {
                return "auth row not found";
            }
            isPurchased = appDetail.isStatus();
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        listener.onPurchaseDbResult(result, isPurchased);
    }
}
