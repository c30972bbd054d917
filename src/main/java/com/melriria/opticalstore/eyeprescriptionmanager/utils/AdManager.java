/*
 * Decides when to show banner and interstitial ads, using network state, a stored purchase flag,
 * user consent, remote-config switches and a screen-opening counter, all kept in shared static
 * fields. initConsent creates the consent manager and asks for a consent update, then starts the
 * Mobile Ads SDK once ads may be requested. In parallel it fetches remote config, saves it through
 * saveRemoteConfig and reads it back into the fields through loadRemoteConfig. initializeMobileAds
 * goes past its atomic flag only once and then queues the first interstitial load. The two
 * start-activity methods count screen openings. When the count is a multiple of the interval, they
 * show the cached interstitial and let its dismiss or failure callback open the screen and load
 * the next ad.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdManager {

    /**
     * Null until initConsent runs; loadBannerAd and both start-activity methods treat null as
     * consent not yet requested and call initConsent instead of showing an ad.
     */
    @SuppressLint("StaticFieldLeak")
    public static ConsentManager consentManager;
    /**
     * Holds at most one loaded interstitial: set in onAdLoaded, cleared after the ad is dismissed
     * or fails to show, so non-null means an ad is ready and loadInterstitialAd skips a new
     * request.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Remote-config switches copied from preferences by loadRemoteConfig; they stay false until it
     * runs, so no banner or interstitial shows before then.
     */
    public static boolean appOpenEnabled, bannerEnabled, interstitialEnabled;
    /**
     * interstitialCounter counts screens opened, and an ad is due when it is a nonzero multiple of
     * interstitialInterval. With the defaults from loadRemoteConfig (counter 5, interval 10), the
     * sixth opening finds counter 10 and shows the ad, and the next is due at 20. A zero in either
     * value skips the ad check.
     */
    public static int interstitialInterval = 0,
            interstitialCounter = 0,
            appOpenInterval = 0, appOpenCounter = 0;
    public static final String TAG = "l";
    /**
     * Passed to RequestConfiguration in initializeMobileAds so requests from these devices are
     * marked as test requests.
     */
    public static final List<String> testDeviceIdsArrayList = Collections.singletonList("02D826ED8B8EEA70FF8B8F954824AD62");
    // Use an atomic boolean to initialize the Google Mobile Ads SDK and load ads once.
    public static AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Adds an adaptive banner to the frameLayoutAdView container, found in view or, when view is
     * null, in context, which must then be an AppCompatActivity. Nothing loads when offline or
     * when the stored purchase flag is set. A call made before consent is requested only starts
     * initConsent, and one made before the SDK is started only starts it, so the banner appears on
     * a later call.
     */
    public static void loadBannerAd(Context context, View view) {

        if (!AppUtils.isNetworkConnected(context) || AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false))
            return;

        if (consentManager != null) {
            if (bannerEnabled) {

                if (!isMobileAdsInitializeCalled.get()) {
                    initializeMobileAds(context);
                    return;
                }
                // Consent can still forbid requests after the SDK has started; no banner view is
                // added then.
                if (consentManager.canRequestAds()) {
                    FrameLayout adContainer;
                    if (view == null)
                        adContainer = ((AppCompatActivity) context).findViewById(R.id.frameLayoutAdView);
                    else
                        adContainer = view.findViewById(R.id.frameLayoutAdView);
                    BaseAdView adView = new AdView(context);
                    // Width is 360 dp; the SDK picks the height for that width in the current
                    // orientation.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 360);
                    adView.setAdSize(adSize);
                    adView.setAdUnitId(context.getResources().getString(R.string.admob_banner_unit_id));
                    adContainer.setVisibility(View.VISIBLE);
                    adContainer.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }
            }
        } else initConsent(context);
    }

    /**
     * Opens intent, showing an interstitial first when one is due and loaded; context must be an
     * AppCompatActivity because the ad is shown on it. Offline or after a purchase, the screen
     * opens at once and still counts. When consent has not been requested, or the counter or
     * interval is zero, initConsent starts and the screen opens without changing the counter.
     */
    public static void startActivityIntentWithAd(Context context, Intent intent) {
        if (!AppUtils.isNetworkConnected(context) || AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
            context.startActivity(intent);
            interstitialCounter++;
            return;
        }
        if (consentManager != null && interstitialInterval != 0 && interstitialCounter != 0) {
            // Example: counter 20, interval 10 and interstitialEnabled true take this branch;
            // counter 21 opens the screen directly.
            if (interstitialCounter % interstitialInterval == 0 && interstitialEnabled) {
                if (interstitialAd != null) {
                    // Callbacks are set before show so the screen opens only after the ad closes
                    // or fails, never while it is on screen.
                    interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    UiHelper.logMessage(TAG, "The ad was dismissed.", Thread.currentThread().getStackTrace()[2]
                                            .getLineNumber());
                                    context.startActivity(intent);
                                    interstitialCounter++;
                                    // The cached ad must be cleared before loadInterstitialAd,
                                    // which skips the request while an ad is still held.
                                    interstitialAd = null;
                                    loadInterstitialAd(context);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    UiHelper.logMessage(TAG, "The ad failed to show.", Thread.currentThread().getStackTrace()[2]
                                            .getLineNumber());
                                    // The screen still opens when the ad cannot show.
                                    context.startActivity(intent);
                                    interstitialCounter++;
                                    interstitialAd = null;
                                    loadInterstitialAd(context);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    UiHelper.logMessage(TAG, "The ad was shown.", Thread.currentThread().getStackTrace()[2]
                                            .getLineNumber());
                                }
                            });
                    UiHelper.logMessage(TAG, "Ad Show", Thread.currentThread().getStackTrace()[2]
                            .getLineNumber());
                    // The method returns right after show; navigation continues in the callbacks
                    // above.
                    interstitialAd.show((AppCompatActivity) context);
                } else {
                    // No ad is cached yet: request one for the next due opening and open the
                    // screen now, so the user never waits for a load.
                    loadInterstitialAd(context);
                    context.startActivity(intent);
                    interstitialCounter++;
                }
            } else {
                context.startActivity(intent);
                interstitialCounter++;
            }
        } else {
            // Check is consent Obtained or not. The screen opens without an ad meanwhile.
            initConsent(context);
            context.startActivity(intent);
        }
    }

    /**
     * Same flow as startActivityIntentWithAd, but each opening builds a fresh Intent for
     * activityClass from context; a change to the ad rules has to be made in both methods.
     */
    public static void startActivityClassWithAd(Context context, Class activityClass) {
        if (!AppUtils.isNetworkConnected(context) || AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
            context.startActivity(new Intent(context, activityClass));
            interstitialCounter++;
            return;
        }
        if (consentManager != null && interstitialInterval != 0 && interstitialCounter != 0) {
            if (interstitialCounter % interstitialInterval == 0 && interstitialEnabled) {
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    UiHelper.logMessage(TAG, "The ad was dismissed.", Thread.currentThread().getStackTrace()[2]
                                            .getLineNumber());
                                    context.startActivity(new Intent(context, activityClass));
                                    interstitialCounter++;
                                    interstitialAd = null;
                                    loadInterstitialAd(context);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    UiHelper.logMessage(TAG, "The ad failed to show.", Thread.currentThread().getStackTrace()[2]
                                            .getLineNumber());
                                    // The screen still opens when the ad cannot show.
                                    context.startActivity(new Intent(context, activityClass));
                                    interstitialCounter++;
                                    interstitialAd = null;
                                    loadInterstitialAd(context);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    UiHelper.logMessage(TAG, "The ad was shown.", Thread.currentThread().getStackTrace()[2]
                                            .getLineNumber());
                                }
                            });
                    UiHelper.logMessage(TAG, "Ad Show", Thread.currentThread().getStackTrace()[2]
                            .getLineNumber());
                    interstitialAd.show((AppCompatActivity) context);
                } else {
                    loadInterstitialAd(context);
                    context.startActivity(new Intent(context, activityClass));
                    interstitialCounter++;
                }
            } else {
                context.startActivity(new Intent(context, activityClass));
                interstitialCounter++;
            }
        } else {
            // Check is consent Obtained or not. The screen opens without an ad meanwhile.
            initConsent(context);
            context.startActivity(new Intent(context, activityClass));
        }
    }

    /**
     * Copies the ad switches and counters from AppUtils preferences into the static fields, with
     * defaults false, 5 and 10 for interstitials and 2 and 4 for app-open. It overwrites
     * interstitialCounter, so counting restarts from the stored value each time initConsent's
     * fetch completes. Math.toIntExact throws ArithmeticException when a stored long is outside
     * the int range.
     */
    public static void loadRemoteConfig(Context context) {
        appOpenEnabled = AppUtils.getPreferences(context).getBoolean(RemoteConfigHelper.adMobIsAppOpenKey, false);
        bannerEnabled = AppUtils.getPreferences(context).getBoolean(RemoteConfigHelper.adMobIsBannerKey, false);
        interstitialEnabled = AppUtils.getPreferences(context).getBoolean(RemoteConfigHelper.adMobIsInterstitialKey, false);
        interstitialCounter = Math.toIntExact(AppUtils.getPreferences(context).getLong(RemoteConfigHelper.adMobIntCurrentTranKey, 5));
        interstitialInterval = Math.toIntExact(AppUtils.getPreferences(context).getLong(RemoteConfigHelper.adMobIntTranIntervalKey, 10));
        appOpenCounter = Math.toIntExact(AppUtils.getPreferences(context).getLong(RemoteConfigHelper.adMobApOpCurrentTranKey, 2));
        appOpenInterval = Math.toIntExact(AppUtils.getPreferences(context).getLong(RemoteConfigHelper.adMobApOpTranIntervalKey, 4));

        UiHelper.logMessage(TAG, "<<<---------------------- REMOTE CONFIG ------------------------->>>",
                Thread.currentThread().getStackTrace()[2].getLineNumber());
        // These log lines read RemoteConfigHelper.prefs with their own defaults of true and 1, so
        // they show what that store holds and can differ from the fields set above.
        UiHelper.logMessage(TAG, "AD_MOB_IS_APP_OPEN - " + RemoteConfigHelper.prefs.getBoolean(RemoteConfigHelper.adMobIsAppOpenKey, true),
                Thread.currentThread().getStackTrace()[2].getLineNumber());
        UiHelper.logMessage(TAG, "AD_MOB_IS_BANNER - " + RemoteConfigHelper.prefs.getBoolean(RemoteConfigHelper.adMobIsBannerKey, true),
                Thread.currentThread().getStackTrace()[2].getLineNumber());
        UiHelper.logMessage(TAG, "AD_MOB_IS_INTERSTITIAL - " + RemoteConfigHelper.prefs.getBoolean(RemoteConfigHelper.adMobIsInterstitialKey, true),
                Thread.currentThread().getStackTrace()[2].getLineNumber());
        UiHelper.logMessage(TAG, "AD_MOB_INT_CURRENT_TRAN - " + RemoteConfigHelper.prefs.getLong(RemoteConfigHelper.adMobIntCurrentTranKey, 1),
                Thread.currentThread().getStackTrace()[2].getLineNumber());
        UiHelper.logMessage(TAG, "AD_MOB_INT_TRAN_INTERVAL - " + RemoteConfigHelper.prefs.getLong(RemoteConfigHelper.adMobIntTranIntervalKey, 1),
                Thread.currentThread().getStackTrace()[2].getLineNumber());
        UiHelper.logMessage(TAG, "AD_MOB_AP_OP_CURRENT_TRAN - " + RemoteConfigHelper.prefs.getLong(RemoteConfigHelper.adMobApOpCurrentTranKey, 1),
                Thread.currentThread().getStackTrace()[2].getLineNumber());
        UiHelper.logMessage(TAG, "AD_MOB_AP_OP_TRAN_INTERVAL - " + RemoteConfigHelper.prefs.getLong(RemoteConfigHelper.adMobApOpTranIntervalKey, 1),
                Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    /**
     * Gets the consent manager with the application context, then asks for a consent update, which
     * needs context to be an Activity. Its callback starts the SDK whenever ads may be requested,
     * even after a form error, since consent given earlier can still allow them. The remote-config
     * fetch runs alongside and does not wait for consent.
     */
    public static void initConsent(Context context) {
        consentManager = ConsentManager.getInstance(context.getApplicationContext());
        UiHelper.logMessage(TAG, "googleMobileAdsConsentManager Initialize", Thread.currentThread().getStackTrace()[2]
                .getLineNumber());
        consentManager.requestConsentUpdate(
                (Activity) context,
                formError -> {
                    if (formError != null) {
                        // Consent not obtained in current session.
                        UiHelper.logMessage(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage())
                                , Thread.currentThread().getStackTrace()[2]
                                        .getLineNumber());
                    }
                    if (consentManager.canRequestAds()) {
                        // Initialize the Google Mobile Ads SDK.
                        initializeMobileAds(context);
                    }
                    // Makes the activity rebuild its options menu once privacy options are
                    // required.
                    if (consentManager.isPrivacyOptionsRequired()) {
                        ActivityCompat.invalidateOptionsMenu((Activity) context);
                    }
                });

        // Fetch and activate the remote config values, then apply them.
        RemoteConfigHelper.remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            // On success, values are saved before they are loaded, so the fields take the fresh
            // ones; on failure, the last saved values are loaded.
            if (task.isSuccessful()) {
                saveRemoteConfig(context);
                loadRemoteConfig(context);
            } else {
                Log.e(TAG, "Fetch failed");
                loadRemoteConfig(context);
            }
        });
    }

    /*
     * Initialize the Google Mobile Ads SDK.
     */
    public static void initializeMobileAds(Context context) {
        // getAndSet returns the old value, so only the first call goes on; later calls return at
        // once, even while the first is still initializing.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Define the testDevices.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIdsArrayList).build();
        // Set before initialize so the test device list applies to every request.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Initialize the Google Mobile Ads SDK on a background thread.
        Thread thread = new Thread(
                () -> {
                    // Initialize the SDK.
                    MobileAds.initialize(context, initializationStatus -> {
                    });

                    UiHelper.logMessage(TAG, "<------------- Admob Info ------------->> ", Thread.currentThread().getStackTrace()[2]
                            .getLineNumber());
                    UiHelper.logMessage(TAG, " APP_ID -->> " + context.getResources().getString(R.string.admob_app_id),
                            Thread.currentThread().getStackTrace()[2]
                                    .getLineNumber());
                    UiHelper.logMessage(TAG, " IS Debug App -->> " + AppUtils.isDebugApp(),
                            Thread.currentThread().getStackTrace()[2]
                                    .getLineNumber());

                }
        );
        // The interstitial load below does not wait for the background initialize to finish.
        thread.start();
        // Load an interstitial ad. Posted to the main looper rather than through an Activity,
        // because App calls this with the Application.
        new Handler(Looper.getMainLooper()).post(() -> loadInterstitialAd(context));
    }

    /**
     * Requests one interstitial when none is cached and no purchase is stored. Before the SDK is
     * started, it starts the SDK instead, and initializeMobileAds posts another call here, which
     * then makes the request. The else branch reads consentManager, so initConsent must have set
     * it. A failed load leaves interstitialAd null so the next call tries again.
     */
    public static void loadInterstitialAd(Context context) {
        // Request an interstitial ad.
        if (interstitialAd == null && !AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
            if (!isMobileAdsInitializeCalled.get()) {
                initializeMobileAds(context);
            } else {
                if (consentManager.canRequestAds()) {
                    InterstitialAd.load(context, context.getResources().getString(R.string.admob_interstitial_unit_id),
                            new AdRequest.Builder().build(),
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd ad) {
                                    // The interstitialAd reference will be null until
                                    // an ad is loaded.
                                    interstitialAd = ad;
                                    UiHelper.logMessage(TAG, "onAdLoaded", Thread.currentThread().getStackTrace()[2]
                                            .getLineNumber());
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Handle the error
                                    String error =
                                            String.format(
                                                    "domain: %s, code: %d, message: %s",
                                                    loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                                    UiHelper.logMessage(TAG, error,
                                            Thread.currentThread().getStackTrace()[2]
                                                    .getLineNumber());
                                    interstitialAd = null;
                                }
                            });
                }
            }
        }
    }

    /**
     * Copies seven remote values into RemoteConfigHelper.prefs under the helper's keys. Each apply
     * updates the in-memory preferences at once and writes to disk later, so a read straight after
     * sees the new values.
     */
    public static void saveRemoteConfig(Context context) {
        RemoteConfigHelper.prefs.edit().putBoolean(RemoteConfigHelper.adMobIsAppOpenKey, RemoteConfigHelper.remoteConfig.getBoolean("AD_MOB_IS_APP_OPEN")).apply();
        RemoteConfigHelper.prefs.edit().putBoolean(RemoteConfigHelper.adMobIsBannerKey, RemoteConfigHelper.remoteConfig.getBoolean("AD_MOB_IS_BANNER")).apply();
        RemoteConfigHelper.prefs.edit().putBoolean(RemoteConfigHelper.adMobIsInterstitialKey, RemoteConfigHelper.remoteConfig.getBoolean("AD_MOB_IS_INTERSTITIAL")).apply();
        RemoteConfigHelper.prefs.edit().putLong(RemoteConfigHelper.adMobIntCurrentTranKey, RemoteConfigHelper.remoteConfig.getLong("AD_MOB_INT_CURRENT_TRAN")).apply();
        RemoteConfigHelper.prefs.edit().putLong(RemoteConfigHelper.adMobIntTranIntervalKey, RemoteConfigHelper.remoteConfig.getLong("AD_MOB_INT_TRAN_INTERVAL")).apply();
        RemoteConfigHelper.prefs.edit().putLong(RemoteConfigHelper.adMobApOpCurrentTranKey, RemoteConfigHelper.remoteConfig.getLong("AD_MOB_AP_OP_CURRENT_TRAN")).apply();
        RemoteConfigHelper.prefs.edit().putLong(RemoteConfigHelper.adMobApOpTranIntervalKey, RemoteConfigHelper.remoteConfig.getLong("AD_MOB_AP_OP_TRAN_INTERVAL")).apply();
    }
}
