/*
 * Sets up the shared Remote Config instance and the app preferences in static fields, and holds
 * the key names other code uses to read values. initRemoteConfig must run first, because prefs and
 * remoteConfig stay null until it does. It sets a 10-second minimum fetch interval and loads
 * in-app defaults from an XML resource. Neither asynchronous Task is awaited, so a read made right
 * after the call may not yet see the defaults. No fetch or activate happens here.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

public abstract class RemoteConfigHelper {
    public static SharedPreferences prefs;
    public static FirebaseRemoteConfig remoteConfig;

    /**
     * The key names are public, static and not final, so any code can reassign them.
     */
    public static String urlBestDealKey = "url_best_deal";
    public static String isBestDealKey = "is_best_deal";
    public static String adMobIsAppOpenKey = "PREF_AD_MOB_IS_APP_OPEN";
    public static String adMobIsBannerKey = "PREF_AD_MOB_IS_BANNER";
    public static String adMobIsInterstitialKey = "PREF_AD_MOB_IS_INTERSTITIAL";
    public static String adMobIntTranIntervalKey = "PREF_AD_MOB_INT_TRAN_INTERVAL";
    public static String adMobIntCurrentTranKey = "PREF_AD_MOB_INT_CURRENT_TRAN";
    public static String adMobApOpTranIntervalKey = "PREF_AD_MOB_AP_OP_TRAN_INTERVAL";
    public static String adMobApOpCurrentTranKey = "PREF_AD_MOB_AP_OP_CURRENT_TRAN";
    public static String bestDealRedirectString1Key = "best_deal_redirect_string1";
    public static String bestDealRedirectString2Key = "best_deal_redirect_string2";
    public static String bestDealRefusedMessageKey = "best_deal_refused_message";


    public static void initRemoteConfig(Context context) {
        prefs = AppUtils.getPreferences(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings config = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build();
        remoteConfig.setConfigSettingsAsync(config);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }
}
