package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.CurrencySelectionMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import org.robolectric.shadows.ShadowDialog;

/** The subscription purchase through the billing stand-in. */
@RunWith(ProvidersRunner.class)
public class PurchaseManagerTest {

    @Test
    public void purchaseFlowThroughTheStandInLeavesTheAppUnpaid() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(CurrencySelectionMainActivity.class).setup().get();
        new PurchaseManager(activity).startBillingSetup();
        shadowOf(Looper.getMainLooper()).idle();

        // No purchase held: the subscription dialog offers the two plans; buy the one-month plan.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView price = dialog.findViewById(R.id.tvOneMonthPrice);
        // The plans' details arrive from a background thread.
        for (int i = 0; i < 100 && price.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        dialog.findViewById(R.id.btnOneMonth).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The flow ends cancelled with no purchases: nothing unlocks and the app keeps running.
        assertFalse(AppUtils.getPreferences(activity).getBoolean("pref_is_in_app_purchase", false));
        assertFalse(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
