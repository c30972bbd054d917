package task;

import android.content.Context;
import android.os.AsyncTask;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

import app.dao.OpticalStoreDao;
import entity.CustomerModel;
import listener.LoadedListener;

/**
 * Loads one page of customers whose name, barcode or phone contains the query (an empty query
 * matches every customer). execute(query, offset) takes the offset as the count of rows already
 * shown. An export load gathers every page from that offset on.
 */
public class CustomerListTask extends AsyncTask<String, Integer, String> {
    /**
     * Rows per page, the LIMIT of the DAO's search query.
     */
    public static final int PAGE_SIZE = 25;
    private final Context context;
    private final LoadedListener listener;
    private final boolean isExport;
    private final List<CustomerModel> records = new ArrayList<>();

    public CustomerListTask(Context context, LoadedListener listener, boolean isExport) {
        this.context = context;
        this.listener = listener;
        this.isExport = isExport;
    }

    public void cancelLoading(boolean mayInterruptIfRunning) {
        cancel(mayInterruptIfRunning);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            OpticalStoreDao dao = DatabaseManager.getInstance(context).getDatabase().opticalStoreDao();
            // The DAO's LIKE adds no wildcards, so "ann" must be passed as "%ann%".
            String pattern = "%" + params[0] + "%";
            int offset = Integer.parseInt(params[1]);
            List<CustomerModel> page;
            do {
                page = dao.searchCustomers(pattern, offset);
                records.addAll(page);
                offset += page.size();
            } while (isExport && page.size() == PAGE_SIZE && !isCancelled());
        } catch (Exception e) {
            return e.getMessage() == null ? e.toString() : e.getMessage();
        }
        return "";
    }

    @Override
    protected void onPostExecute(String message) {
        super.onPostExecute(message);
        listener.onLoaded(message, records, records.size() < PAGE_SIZE, isExport);
    }
}
