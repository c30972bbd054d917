package com.melriria.opticalstore.eyeprescriptionmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.VendorApiServer;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ApiClient;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The home screen: tiles, drawer, exit, rating and promo prompts, purchase state. */
@RunWith(ProvidersRunner.class)
public class MainActivityTest {
    private Application app;
    private VendorApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Constants.selectedItems.clear();
        server = new VendorApiServer(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Picasso and the splash delay post delayed messages: let the clock move too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void promoDialogFromTheReplacementServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("DBG items=" + Constants.selectedItems.size() + " dialog=" + ShadowDialog.getLatestDialog() + " isdlg=" + com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils.getPreferences(app).getAll());
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("DBG shown " + d + " " + d.isShowing());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_banner) != null);
        assertEquals(2, Constants.selectedItems.size());
    }
}
