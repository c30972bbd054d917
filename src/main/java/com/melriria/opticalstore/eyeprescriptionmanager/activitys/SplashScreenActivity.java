package com.melriria.opticalstore.eyeprescriptionmanager.activitys;

import android.os.Bundle;
import android.os.Handler;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.App;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppConstants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ExcelExporter;

import shared.support.core.base.callbacks.billing.BillingStatusListener;
import shared.support.core.base.callbacks.billing.PurchaseLoadListener;
import shared.support.core.base.callbacks.billing.PurchaseSaveListener;
import shared.support.core.base.tasks.storage.LoadPurchaseTask;
import shared.support.core.base.tasks.storage.SavePurchaseTask;

/**
 * Entry screen. Purchase state is checked online through the billing manager or loaded from
 * storage when offline, then the app navigates after a delay.
 */
public class SplashScreenActivity extends BaseActivity implements BillingStatusListener,
        PurchaseLoadListener, PurchaseSaveListener {
    /**
     * Created with the activity on the main thread, so posted work runs there.
     */
    Handler handler = new Handler();
    private ExcelExporter billingManager;

    private void navigateAfterDelay() {
        App.loadInterstitialAd(context);
        new Thread(() -> {
            try {
                // The background thread only waits 2 seconds. Navigation is posted back to the
                // main thread.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            handler.post(() -> {
                // Same first-run flag as the currency screen: when it is absent, currency setup
                // opens first.
                if (preferences.getBoolean("pref_first_time_V2", true)) {
                    openCurrencySelection(false);
                } else {
                    openMainActivity(false);
                }
            });

        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        billingManager = new ExcelExporter(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingManager != null) {
            billingManager.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Check if user has already purchased the Products
        if (AppUtils.isNetworkAvailable(context)) {
            // Runs on every resume, so returning to this screen repeats the check and the
            // navigation.
            billingManager.checkPurchases(this);
        } else {
            new LoadPurchaseTask(context, SplashScreenActivity.this).execute();
        }
    }

    @Override
    public void onPurchaseChecked(boolean hasPurchased) {
        // Stored as 1 or 0 to match the purchaseStatus == 1 test on the offline path. Navigation
        // waits until the save completes.
        if (hasPurchased) {
            AppConstants.isPurchased = true;
            new SavePurchaseTask(context, SplashScreenActivity.this, 1).execute();
        } else {
            AppConstants.isPurchased = false;
            new SavePurchaseTask(context, SplashScreenActivity.this, 0).execute();
        }
    }

    @Override
    public void onPurchaseLoaded(String purchaseType, int purchaseStatus) {
        // On the offline path, any value other than 1 counts as not purchased.
        AppConstants.isPurchased = (purchaseStatus == 1);
        navigateAfterDelay();
    }

    @Override
    public void onPurchaseSaved(String status) {
        navigateAfterDelay();
    }
}
