/*
 * Starts the app's services when the process is created and shows a full-screen app open ad when
 * the app returns to the foreground. onCreate builds the database helper, brings up Firebase,
 * remote config, analytics and topic subscriptions, then registers this object for activity
 * callbacks and process lifecycle events. onActivityStarted records the latest started activity,
 * and onMoveToForeground passes it to the inner AppOpenAdManager once the purchase, consent and
 * interval checks pass. The manager holds at most one loaded ad, its load time and the loading and
 * showing flags, and starts a new load after each show or failed attempt. showAdIfAvailable lets
 * other code use the same manager with a completion listener.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

import java.util.Date;

import startup.StartupInitializer;

public class App extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String TAG = App.class.getSimpleName();
    /**
     * Host activity for the ad shown on a foreground entry, taken from the last activity started
     * while no ad was on screen; it stays null until the first activity starts.
     */
    private Activity currentActivity;
    private AppOpenAdManager appOpenAdManager;
    /**
     * The application itself, used as the Context for every service set up here, for preferences
     * and for starting Mobile Ads.
     */
    Context context = App.this;

    /**
     * Fired once when an ad flow ends: at once when no fresh ad is held, or after the ad is
     * dismissed or fails to show. It is not fired when the call returns early because an ad is
     * already on screen.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * The general topic is subscribed on every launch. The second topic is added only while
     * AppUtils.isDebugApp() is true. Only success is logged; a failed subscription passes
     * silently.
     */
    private void subscribeToFirebaseTopics() {
        FirebaseMessaging.getInstance().subscribeToTopic("optical_store_general_24")
                .addOnSuccessListener(v -> UiHelper.logMessage(TAG,"Firebase topic Registration Success", Thread.currentThread().getStackTrace()[2].getLineNumber()));
        if (AppUtils.isDebugApp()) {
            FirebaseMessaging.getInstance().subscribeToTopic("optical_store_general_24_temp")
                    .addOnSuccessListener(v -> UiHelper.logMessage(TAG,"Firebase topic Registration Success", Thread.currentThread().getStackTrace()[2].getLineNumber()));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The DatabaseManager instance is not kept, so only the work its constructor does with the
        // application context counts here.
        new DatabaseManager(context);
        // FirebaseApp first: remote config needs the default app, and nothing else guarantees it
        // is up when no init provider ran before this.
        FirebaseApp.initializeApp(context);
        RemoteConfigHelper.initRemoteConfig(context);
        AnalyticsHelper.initialize(context);
        subscribeToFirebaseTopics();
        // Set process-wide in onCreate so that vector drawables load through resource-based
        // AppCompat APIs before any activity inflates its views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        StartupInitializer.initialize(context);
        // appOpenAdManager is assigned before the observers are added: ProcessLifecycleOwner calls
        // ON_START at once when the process is already in the foreground.
        appOpenAdManager = new AppOpenAdManager();
        // Without these callbacks currentActivity would never be filled, and onMoveToForeground
        // would hand showAd a null activity.
        registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START when the first activity starts and again on each
        // return from the background, so onMoveToForeground runs once for each foreground entry,
        // not once for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // Shows the app open ad on every appOpenInterval-th return to the foreground.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        UiHelper.logMessage(TAG,"onMoveToForeground", Thread.currentThread().getStackTrace()[2].getLineNumber());
        SharedPreferences preferences = AppUtils.getPreferences(context);
        // Users with the purchase flag set never see the ad and never move the counter on; a
        // missing key reads as false.
        if(preferences.getBoolean("pref_is_in_app_purchase", false)) return;
        // Nothing happens until AdManager has a consent manager and app open ads are enabled.
        if (AdManager.consentManager != null && AdManager.appOpenEnabled) {
            // If Mobile Ads has not been started, this entry only starts it and shows nothing, and
            // the counter stays as it is, so counting begins on a later entry.
            if (AdManager.isMobileAdsInitializeCalled != null && AdManager.isMobileAdsInitializeCalled.get()) {
                if (AdManager.consentManager.canRequestAds()) {
                    // appOpenInterval must not be zero, or the modulo throws. For example, with an
                    // interval of 3 and the counter at 0, the entries where the counter is 0, 3
                    // and 6 call showAd.
                    if (AdManager.appOpenCounter % AdManager.appOpenInterval == 0) {
                        appOpenAdManager.showAd(currentActivity);
                    }
                    // The counter moves on even when showAd finds no ready ad, so a missed slot is
                    // not tried again on the next entry.
                    AdManager.appOpenCounter++;
                }
            } else {
                AdManager.initializeMobileAds(context);
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Activities that start while an ad is showing are not recorded, so the ad's own
        // full-screen screen does not replace the app activity used for later ads.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Goes straight to the manager and skips the purchase, consent and interval checks and the
     * counter; if no fresh ad is held, the listener fires at once and a load begins.
     */
    public void showAdIfAvailable(@NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdWithCallback(activity, onShowAdCompleteListener);
    }

    /**
     * isLoading blocks a second load while one is in flight, isShowingAd blocks a second show and
     * freezes currentActivity, and loadTime dates loadedAd for the four-hour freshness check.
     */
    private class AppOpenAdManager {
        private AppOpenAd loadedAd = null;
        private boolean isLoading = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        public AppOpenAdManager() {
        }

        private void loadAd(Context context) {
            // Returns early while a load is in flight or a fresh ad is held; a stale ad older than
            // four hours passes this check and is replaced when the new ad arrives.
            if (isLoading || isAdAvailable()) {
                return;
            }
            // Set before the asynchronous load so that a second call made before a callback
            // returns early; both callbacks clear it again.
            isLoading = true;
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            // The ad unit id comes from string resources; every call shown here passes an activity
            // as the context.
            AppOpenAd.load(
                    context,
                    getResources().getString(R.string.app_open_ad_id),
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull final AppOpenAd ad) {
                            loadedAd = ad;
                            isLoading = false;
                            // Stored in epoch milliseconds and read by wasLoadedWithinHours.
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // loadedAd is left unchanged on failure, and no retry is scheduled;
                            // the next show attempt calls loadAd again.
                            isLoading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        private boolean wasLoadedWithinHours(long hours) {
            // Example: an ad loaded 14,399,999 ms ago passes the 4-hour limit of 14,400,000 ms,
            // while one loaded exactly 14,400,000 ms ago fails. With loadTime still 0 the
            // difference is the whole epoch time, so the check fails.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long millisecondsPerHour = 3600000;
            return dateDifference < (millisecondsPerHour * hours);
        }

        // A loaded ad counts as available for four hours.
        private boolean isAdAvailable() {
            return loadedAd != null && wasLoadedWithinHours(4);
        }

        /**
         * Used for foreground entries, where no caller waits on the result, so the listener does
         * nothing.
         */
        private void showAd(@NonNull final Activity activity) {
            showAdWithCallback(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                }
            });
        }

        private void showAdWithCallback(@NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            // Returns without calling the listener, so a caller waiting on completion gets no
            // callback while another ad is up.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // The listener fires before loadAd starts, so the caller carries on at once; the ad
            // fetched now serves a later call.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            // The callback is attached before show() so that the dismissal and failure events
            // reach it.
            loadedAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            loadedAd = null;
                            isShowingAd = false;
                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            onShowAdCompleteListener.onShowAdComplete();
                            // A reload right after dismissal gives the next foreground entry a
                            // chance to find a fresh ad.
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Same cleanup as dismissal: the ad is dropped, the showing flag is
                            // cleared, the listener is told and a new load starts.
                            loadedAd = null;
                            isShowingAd = false;
                            Log.d(
                                    "AppOpenAdManager",
                                    "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show() so that onActivityStarted already sees it for the ad's screen and
            // leaves currentActivity alone.
            isShowingAd = true;
            loadedAd.show(activity);
        }
    }
}
