package startup;

import android.content.Context;

/**
 * Start-up hook App calls before it observes ProcessLifecycleOwner. androidx.startup's
 * InitializationProvider (manifest) already starts the process lifecycle before Application
 * onCreate, and lifecycle-process refuses a lazy start, so there is nothing left to start here.
 */
public abstract class StartupInitializer {
    public static void initialize(Context context) {
    }
}
