/*
 * Issues one DAO sum query per month of the given year on a background thread behind a progress
 * dialog. doInBackground builds the month rows and running total in fields, and onPostExecute
 * dismisses the dialog and passes those fields to the callback.
 */
package store.optical.app.core.tasks.sales;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import app.model.SummaryItem;

import store.optical.app.core.callbacks.sales.SalesCallback;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Sums the active prescriptions of each month of one year: twelve rows, January first, and the
 * year's total.
 */
public class GenerateMonthlySalesAsync extends AsyncTask<Void, Integer, String> {

    private final Context context;
    private final SalesCallback callback;
    private final int year;
    private final Dialog progressDialog;
    /**
     * Filled in place, so on a failure the callback still gets the months already read: if the
     * fifth query throws, it receives four rows, their total and the error text.
     */
    private final ArrayList<SummaryItem> months = new ArrayList<>();
    private double total = 0;

    public GenerateMonthlySalesAsync(Context context, SalesCallback callback, int year) {
        this.context = context;
        this.callback = callback;
        this.year = year;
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
            // Month names follow the default locale; getMonths returns January at index 0, and
            // only indexes 0 to 11 are used here.
            String[] monthNames = new DateFormatSymbols().getMonths();
            for (int month = 1; month <= 12; month++) {
                // The month is zero-padded with the root locale so that 3 becomes "03" with ASCII
                // digits in any device locale; the year is passed as its decimal string.
                double amount = DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().getTotalAmountByYearMonth(String.valueOf(year), String.format(Locale.ROOT, "%02d", month));
                months.add(new SummaryItem(monthNames[month - 1], amount));
                total += amount;
            }
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
        return "";
    }

    @Override
    protected void onPostExecute(String error) {
        super.onPostExecute(error);
        progressDialog.dismiss();
        // The callback gets the same list and total the background loop built.
        callback.onSalesLoaded(error, months, total);
    }
}
