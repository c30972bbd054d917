package startup;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.AppInitializer;

/**
 * Starts the process lifecycle (ProcessLifecycleOwner) through androidx.startup before App
 * observes it. When the startup provider already did so, this is a no-op.
 */
public abstract class StartupInitializer {
    public static void initialize(Context context) {
        AppInitializer.getInstance(context).initializeComponent(ProcessLifecycleInitializer.class);
    }
}
