package store.optical.app.core.callbacks;

import java.util.ArrayList;

/**
 * Answer of GenerateYearsAsynTask: db_error is "" on success, else the error text.
 */
public interface YearCallback {
    void onYearsLoaded(String db_error, ArrayList<String> yearList);
}
