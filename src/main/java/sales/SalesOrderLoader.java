package sales;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.sqlite.db.SimpleSQLiteQuery;

import callbacks.OrdersLoadedListener;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Loads the active sales orders (prescriptions with the customer's name) a page at a time, or all
 * of them for export. The filter comes from the extras RefineActivity put on the list's intent:
 * the customer, the from/to dates and the sort order (ASC, otherwise newest first).
 */
public class SalesOrderLoader extends AsyncTask<String, Integer, String> {

    static final int PAGE_SIZE = 20;

    private final Context context;
    private final OrdersLoadedListener listener;
    private final boolean isExport;
    private final Dialog progressDialog;
    private List rows = new ArrayList();

    public SalesOrderLoader(Context context, OrdersLoadedListener listener, boolean isExport) {
        this.context = context;
        this.listener = listener;
        this.isExport = isExport;
        progressDialog = UiHelper.createTransparentDialog(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    /**
     * params[0] is the offset of the page. Values go to the query as parameters.
     */
    @Override
    protected String doInBackground(String... params) {
        try {
            Intent intent = ((Activity) context).getIntent();
            List<Object> args = new ArrayList<>();
            StringBuilder sql = new StringBuilder("SELECT EyePrescriptionDBModel.*, CustomerDBModel.Customer_Name, CustomerDBModel.Customer_Ph_No,"
                    + " CustomerDBModel.Customer_Email_id, CustomerDBModel.Customer_Gender FROM EyePrescriptionDBModel"
                    + " LEFT JOIN CustomerDBModel ON CustomerDBModel.Customer_Id = EyePrescriptionDBModel.Customer_Id"
                    + " WHERE EyePrescriptionDBModel.Status = 1");
            if (intent.hasExtra(Constants.PREF_CUSTOMER_ID)) {
                sql.append(" AND EyePrescriptionDBModel.Customer_Id = ?");
                args.add(intent.getLongExtra(Constants.PREF_CUSTOMER_ID, 0));
            }
            if (intent.hasExtra(Constants.PREF_FROM_DATE) && intent.hasExtra(Constants.PREF_TO_DATE)) {
                sql.append(" AND EyePrescriptionDBModel.Eye_Pres_Update_Date BETWEEN ? AND ?");
                args.add(((Date) intent.getSerializableExtra(Constants.PREF_FROM_DATE)).getTime());
                args.add(((Date) intent.getSerializableExtra(Constants.PREF_TO_DATE)).getTime());
            }
            sql.append(" ORDER BY EyePrescriptionDBModel.Eye_Pres_Update_Date ").append("ASC".equals(intent.getStringExtra(Constants.PREF_SORTING_TYPE)) ? "ASC" : "DESC");
            if (!isExport) {
                sql.append(" LIMIT ? OFFSET ?");
                args.add(PAGE_SIZE);
                args.add(Long.parseLong(params[0]));
            }
            rows = DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().queryEyePrescriptions(new SimpleSQLiteQuery(sql.toString(), args.toArray()));
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
        return "";
    }

    @Override
    protected void onPostExecute(String error) {
        super.onPostExecute(error);
        progressDialog.dismiss();
        // A short page is the last one; an export reads everything at once.
        listener.onOrdersLoaded(error, rows, isExport || rows.size() < PAGE_SIZE, isExport);
    }
}
