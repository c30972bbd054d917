/*
 * Follows the start path from the splash screen to first-run currency setup and checks how it
 * stores the in-app purchase flag: online from billing, where BillingTestHook holds no purchase,
 * and offline from the app status in the database. nextScreen pumps the main looper in real time
 * until the splash starts its next activity, and offMain runs DAO calls on a separate thread and
 * blocks for their result.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Spinner;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.dao.OpticalStoreDao;

/** The start path: splash, purchase check (online through billing, offline from the DB), next screen. */
@RunWith(ProvidersRunner.class)
public class SplashScreenActivityTest {

    /** Runs the main looper until the activity starts another one (the splash waits 3 s). */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // A 15-second wall-clock budget; the loop returns the first intent the activity starts.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no next screen");
    }

    /**
     * get() blocks until the call ends; an exception thrown by the call comes back wrapped in an
     * ExecutionException.
     */
    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void launcherReachesFirstRunSetup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same intent a launcher would send, so the splash starts just as it does on a device.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();

        Intent next = nextScreen(splash);
        assertEquals(CurrencySelectionMainActivity.class.getName(), next.getComponent().getClassName());
        // Online and unpaid: the billing stand-in holds no purchase.
        assertTrue(!AppUtils.getPreferences(app).getBoolean("pref_is_in_app_purchase", true));

        Activity setup = Robolectric.buildActivity(CurrencySelectionMainActivity.class, next).setup().get();
        Spinner currencies = setup.findViewById(R.id.firstSpinner);
        // The first spinner offers one entry per name in the currency_name array.
        assertEquals(app.getResources().getStringArray(R.array.currency_name).length, currencies.getCount());
        assertNotNull(((Spinner) setup.findViewById(R.id.secondSpinner)).getSelectedItem());
    }

    @Test
    public void firstRunSetupShowsAndKeepsTheSavedChoices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the positions are stored before the setup screen reads them.
        AppUtils.getPreferences(app).edit().putInt(app.getString(R.string.pref_first_currency_position), 5).putInt(app.getString(R.string.pref_second_currency_position), 3).commit();

        Activity setup = Robolectric.buildActivity(CurrencySelectionMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, ((Spinner) setup.findViewById(R.id.firstSpinner)).getSelectedItemPosition());
        // Opening the setup screen must not overwrite the saved positions.
        assertEquals(5, AppUtils.getPreferences(app).getInt(app.getString(R.string.pref_first_currency_position), 0));
        assertEquals(3, AppUtils.getPreferences(app).getInt(app.getString(R.string.pref_second_currency_position), 0));
    }

    @Test
    public void offlineTakesThePurchaseFlagFromTheDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpticalStoreDao dao = DatabaseManager.getInstance(app).getDatabase().opticalStoreDao();
        // The auth row is seeded asynchronously when the database is created.
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for the auth row for up to five seconds before setting the app status on it.
        while (offMain(dao::getAppDetail) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        offMain(() -> {
            // Marks the app as paid in the database, which is the source the offline path reads.
            dao.setAppStatus(true);
            return null;
        });
        // No active network, so the splash takes the offline path.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = nextScreen(splash);

        // The default is false, so this passes only if the flag was copied from the database.
        assertTrue(AppUtils.getPreferences(app).getBoolean("pref_is_in_app_purchase", false));
        assertEquals(CurrencySelectionMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
