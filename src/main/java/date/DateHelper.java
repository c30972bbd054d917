package date;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for file names.
 */
public abstract class DateHelper {
    /**
     * The current time as a file-safe stamp, e.g. 20240131_154502. The context argument is not
     * used.
     */
    public static String getTimestamp(Context context) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
