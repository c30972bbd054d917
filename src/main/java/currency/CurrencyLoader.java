package currency;

import android.content.Context;
import android.os.AsyncTask;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import app.dao.CurrencyListener;
import app.model.OptionItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Builds the currency list off the UI thread: one OptionItem per entry of R.array.currency_code
 * (label from AppUtils.getCountryLabel, value = the position), keeping those whose label or
 * currency name contains the query, and hands the list to the listener on the UI thread.
 */
public class CurrencyLoader extends AsyncTask<String, Void, ArrayList<OptionItem>> {

    private final Context context;
    private final CurrencyListener listener;

    public CurrencyLoader(Context context, CurrencyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void cancelTask(boolean mayInterruptIfRunning) {
        cancel(mayInterruptIfRunning);
    }

    @Override
    protected ArrayList<OptionItem> doInBackground(String... queries) {
        String query = queries[0].toLowerCase(Locale.ROOT);
        String[] names = context.getResources().getStringArray(R.array.currency_name);
        ArrayList<OptionItem> currencies = new ArrayList<>();
        for (int i = 0; i < names.length && !isCancelled(); i++) {
            String label = AppUtils.getCountryLabel(context, i);
            if (label.toLowerCase(Locale.ROOT).contains(query) || names[i].toLowerCase(Locale.ROOT).contains(query)) {
                currencies.add(new OptionItem(label, i));
            }
        }
        return currencies;
    }

    @Override
    protected void onPostExecute(ArrayList<OptionItem> currencies) {
        listener.onCurrenciesLoaded("", currencies);
    }
}
