package app.dao;

import java.util.ArrayList;

/**
 * Answer of CurrencyLoader: a message (empty when the list loaded) and the matching currencies as
 * app.model.OptionItem rows.
 */
public interface CurrencyListener {
    void onCurrenciesLoaded(String message, ArrayList currencies);
}
