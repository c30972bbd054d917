package store.optical.app.core.tasks.sales;

import android.content.Context;
import android.os.AsyncTask;

import store.optical.app.core.callbacks.YearCallback;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import java.util.ArrayList;

/**
 * Loads the years that have prescriptions, newest first, off the main thread.
 */
public class GenerateYearsAsynTask extends AsyncTask<String, Integer, String> {

    private final Context context;
    private final YearCallback callback;
    private final ArrayList<String> years = new ArrayList<>();

    public GenerateYearsAsynTask(Context context, YearCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            for (String year : DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().getPrescriptionYears()) {
                // A row without a date gives a null year, which is no year to pick.
                if (year != null) {
                    years.add(year);
                }
            }
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
        return "";
    }

    @Override
    protected void onPostExecute(String error) {
        super.onPostExecute(error);
        callback.onYearsLoaded(error, years);
    }
}
