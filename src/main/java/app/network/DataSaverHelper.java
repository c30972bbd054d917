/*
 * Defines three background-restriction status codes, 1 to 3, and reports whether the active
 * network is metered by asking the given ConnectivityManager.
 */
package app.network;

import android.net.ConnectivityManager;

public abstract class DataSaverHelper {

    public static final int RESTRICT_BACKGROUND_STATUS_DISABLED = 1;

    public static final int RESTRICT_BACKGROUND_STATUS_WHITELISTED = 2;

    public static final int RESTRICT_BACKGROUND_STATUS_ENABLED = 3;

    // returns true if the active network is metered
    public static boolean isMetered(ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}
