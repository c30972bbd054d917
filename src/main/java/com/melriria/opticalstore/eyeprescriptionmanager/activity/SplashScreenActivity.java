/*
 * Shows the app version on the splash screen while it settles the in-app purchase flag, then moves
 * on after a delay. Each onResume makes a new PurchaseManager. When online, it checks the
 * subscription and reports to onPurchaseWebResult, which saves the flag and hands it to
 * PurchaseTask for the database. When offline, DbPurchaseCheckTask reports the stored status.
 * Every database callback, whether result or error, ends in startDelayedNavigation. That waits
 * three seconds, offers an app-open ad unless the user has purchased, and opens the currency
 * selection on first run or the main screen otherwise.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity;

import billing.DbPurchaseCheckTask;
import billing.PurchaseTask;
import app.ui.binding.ItemDetailBinding;
import listener.BillingCallback;
import listener.PurchaseDbUpdateListener;
import listener.PurchaseWebListener;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.EdgeToEdge;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.App;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.PurchaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends BaseActivity implements BillingCallback, PurchaseDbUpdateListener, PurchaseWebListener {

    ItemDetailBinding binding;
    /**
     * The field initializer runs at construction, when BaseActivity's context already refers to
     * this instance. It therefore holds the subclass name before onCreate sets className.
     */
    String className2 = context.getClass().getSimpleName();
    PurchaseManager billingManager;
    /**
     * Set in onCreate and cast to App when the ad is shown, so the app's Application class must be
     * App.
     */
    Application application;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it. The activity is
     * constructed on the main thread, so posted work runs there.
     */
    Handler handler = new Handler();


    private void showVersion() {

        try {
            // versionName is read from this app's own installed package info. A missing package
            // only logs and leaves the subtitle unchanged.
            binding.subtitle.setText(" Version : " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            UiHelper.logMessage(context.getClass().getSimpleName(), e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    private void startDelayedNavigation() {
        // Create a new thread to handle the delay in background
        new Thread(() -> {
            try {
                // Delay for 3 seconds
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // An interrupted sleep is only logged, and navigation is posted at once.
                UiHelper.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            // Post the result back to the main thread (UI thread)
            handler.post(() -> {
                // navigation logic
                if (AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
                    // A purchased user skips the ad. Otherwise navigateNext is passed to
                    // showAdIfAvailable as its callback.
                    navigateNext();
                } else {
                    ((App) application).showAdIfAvailable(this, this::navigateNext);
                }

            });
        }).start();
    }

    private void navigateNext() {
        // This is the same first-run check as on the currency screen. Both targets start as a
        // fresh task, which clears the splash from the stack.
        if (preferences.getBoolean("pref_first_time_V2", true)) {
            //open currency selection
            openCurrencySelection(false);
        } else {
            openMain(false);
        }
    }


    @Override
    public void onPurchaseDbResult(String response, boolean isPurchased) {
        // A non-empty response is logged as a database error, but the flag is still saved from
        // isPurchased.
        if (!response.isEmpty()) {
            UiHelper.logWithContext(context, "inApp error DB Response -->> " + response, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        UiHelper.logMessage(className2, "In App Purchase DB Result -->> " + isPurchased, Thread.currentThread().getStackTrace()[2].getLineNumber());
        preferencesEditor.putBoolean("pref_is_in_app_purchase", isPurchased).apply();

        startDelayedNavigation();
    }

    @Override
    public void onPurchaseDbError(String error) {
        // An empty error string counts as success and continues. A non-empty one shows a toast
        // first; navigation starts either way, so the splash never stays up for good.
        if (error.isEmpty()) {
            startDelayedNavigation();
        } else {
            // If there is an error in the DB update.
            UiHelper.showToastWithTag(context, className2, "inApp error in DB update -->> " + error, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            startDelayedNavigation();
        }
    }

    @Override
    public void onPurchaseWebResult(boolean isPurchased) {
        UiHelper.logMessage(className2, "In App Purchase Web Result --> " + isPurchased, Thread.currentThread().getStackTrace()[2].getLineNumber());

        // The flag is saved locally first. PurchaseTask then stores it in the database, and its
        // database callback starts navigation.
        preferencesEditor.putBoolean("pref_is_in_app_purchase", isPurchased).apply();
        // Update the database with the purchase status
        new PurchaseTask(context, this, false, isPurchased).execute();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ItemDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize consent
        AdManager.initConsent(this);
        application = getApplication();
        showVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the manager created by the most recent onResume.
        if (billingManager != null) billingManager.endBillingConnection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager is made on every resume. isNetworkConnected decides between the online
        // subscription check and the local database check.
        billingManager = new PurchaseManager(context);
        if (AppUtils.isNetworkConnected(context)) {
            billingManager.checkSubscriptionStatus(this);
        } else {
            new DbPurchaseCheckTask(context, this).execute();
        }
    }
}
