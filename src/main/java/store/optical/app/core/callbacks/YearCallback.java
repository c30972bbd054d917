package store.optical.app.core.callbacks;

import java.util.ArrayList;

/**
 * Answer of GenerateYearsAsynTask: error is "" on success, else the error text.
 */
public interface YearCallback {
    void onYearsLoaded(String error, ArrayList<String> yearList);
}
