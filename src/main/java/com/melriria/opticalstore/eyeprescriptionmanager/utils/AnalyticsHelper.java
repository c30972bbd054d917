/*
 * Holds the Firebase Analytics instance and fixed name strings; initialize must run before
 * logEvent, which sends every event with the same item id, item name and content type plus the
 * given value.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHelper {
    public static FirebaseAnalytics firebaseAnalytics;

    public static String itemId = "1";
    public static String itemName = "Redirection";
    public static String contentType = "CustomRedirection";

    public static String otherAppsPageName = "OtherAppsPage";
    public static String customDialogName = "CustomDialog";
    public static String notificationName = "Notification";
    public static String bestDealName = "BestDeal";

    public static String cancelCustomDialogName = "Cancel_CustomDialog";
    public static String urlRedirectionName = "URL_Redirection";
    public static String bestDealRedirectionName = "BestDealRedirection";

    public static void initialize(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * firebaseAnalytics is null until initialize runs. The debug log prints contentType, not
     * eventName.
     */
    public static void logEvent(String eventName, String value) {
        UiHelper.logMessage("Fabric", contentType, Thread.currentThread().getStackTrace()[2]
                .getLineNumber());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        bundle.putString("value", value);
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
