/*
 * Checks AdManager's static ad state as the app drives it. Consent and SDK start come from the
 * splash, the launch counter decides when an interstitial sits in front of a screen launch, and
 * the app-open counter decides on return to the foreground. Every test shares AdManager's static
 * fields: consentManager, interstitialAd, isMobileAdsInitializeCalled, the interstitial counter
 * and interval, and the app-open counter. setUp clears the first three before each test. Launches
 * go through MainActivity's settings tile or startActivityIntentWithAd, and results are read from
 * the intents queued on the application.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.MainActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.SplashScreenActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.settings.SettingsPreferenceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** Consent at the splash, the interstitial every Nth screen launch and the app-open ad on return. */
@RunWith(ProvidersRunner.class)
public class AdManagerTest {
    private Application app;

    /**
     * Static fields outlive a single test, so the consent, SDK and ad state are cleared here. The
     * counters are not reset; tests that depend on them set or trace them themselves.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A fresh process: no consent asked, no SDK started, no ad held.
        AdManager.consentManager = null;
        AdManager.interstitialAd = null;
        AdManager.isMobileAdsInitializeCalled = new AtomicBoolean(false);
    }

    /**
     * After setup and an idle, the loop drains every intent queued so far, so later peek and get
     * calls only see launches that the test triggers. Its empty body is intentional: each call to
     * getNextStartedActivity removes one intent.
     */
    private MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return main;
    }

    @Test
    public void theSplashAsksConsentStartsAdsAndLoadsTheConfig() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Idling runs the consent, SDK start and config callbacks that the splash posted, so the
        // static fields can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.consentManager.canRequestAds());
        assertTrue(AdManager.isMobileAdsInitializeCalled.get());
        assertNotNull(AdManager.interstitialAd);
        // The counter and interval values are those the loaded config supplies.
        assertEquals(5, AdManager.interstitialCounter);
        assertEquals(10, AdManager.interstitialInterval);
    }

    @Test
    public void everyTenthLaunchTheScreenOpensAfterTheInterstitial() {
        MainActivity main = launchMain();
        for (int launch = 1; launch <= 6; launch++) {
            // The ad held before each tap is kept so that, after the sixth launch, the test can
            // see that it was shown and a new one took its place.
            InterstitialAd held = AdManager.interstitialAd;
            main.findViewById(R.id.settingsButton).performClick();
            // Launches 1-5 open at once; the sixth (counter 10) waits behind the ad.
            assertEquals(launch == 6, shadowOf(app).peekNextStartedActivity() == null);
            // Idling runs whatever the ad path posted, after which every launch, with or without
            // an ad, has started the settings screen.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(SettingsPreferenceActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            if (launch == 6) {
                assertNotSame(held, AdManager.interstitialAd);
            }
        }
        // Starting from 5, the six launches see counters 5 through 10 and each adds one, so the
        // count ends at 11.
        assertEquals(11, AdManager.interstitialCounter);
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheScreenAndCountsTheLaunch() {
        MainActivity main = launchMain();
        // The stub keeps the callback it is given and reports failure as soon as show is called,
        // the way an ad that cannot show would report.
        InterstitialAd failing = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "not ready", "test"));
            }
        };
        // By class (the tile) and by intent: the tenth launch meets an ad that cannot show.
        for (Runnable open : new Runnable[]{() -> main.findViewById(R.id.settingsButton).performClick(),
                () -> AdManager.startActivityIntentWithAd(main, new Intent(main, SettingsPreferenceActivity.class))}) {
            // Both fields are set again on every pass, because the first pass moves the counter to
            // 11 and may replace the held ad.
            AdManager.interstitialCounter = 10;
            AdManager.interstitialAd = failing;
            open.run();
            assertEquals(SettingsPreferenceActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // The failed show still counts the launch, taking the counter from 10 to 11.
            assertEquals(11, AdManager.interstitialCounter);
        }
    }

    @Test
    public void theAppOpenAdShowsOnEveryFourthReturnOnceOneIsLoaded() {
        launchMain();
        // Counter 2, interval 4: the 3rd return (counter 4) loads the ad, the 7th (counter 8) shows it.
        for (int back = 1; back <= 7; back++) {
            ((App) app).onMoveToForeground();
            // Each return gets 100 ms of looper time, so loading and showing callbacks can run
            // before the log is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Logs build up across iterations, so once the show message appears the check stays
            // true. Requiring false before the seventh return therefore proves that no earlier
            // return showed the ad.
            boolean shown = ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                    .anyMatch(l -> l.msg.equals("onAdShowedFullScreenContent."));
            assertEquals("return " + back, back == 7, shown);
        }
        // Seven returns on top of the starting count of 2 leave the counter at 9.
        assertEquals(9, AdManager.appOpenCounter);
    }
}
