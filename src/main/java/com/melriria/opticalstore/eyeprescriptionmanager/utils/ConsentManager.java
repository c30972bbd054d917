/*
 * Wraps the User Messaging Platform consent state behind one shared instance that getInstance
 * creates from the first Context it is given. requestConsentUpdate refreshes the consent
 * information and, only if that succeeds, loads and shows the consent form when the library says
 * one is required. Either path ends in the single callback. canRequestAds and
 * isPrivacyOptionsRequired read whatever consent information the library currently holds, which
 * requestConsentUpdate refreshes.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {

    private final ConsentInformation consentInformation;
    private static ConsentManager instance;
    /**
     * Receives the outcome of requestConsentUpdate, either the update error or the error passed
     * back from the form step.
     */
    public interface ConsentFormCallback  {
        void onConsentFormResult(FormError formError);
    }

    // Private constructor for Singleton pattern
    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Later calls ignore their context argument, so the instance stays bound to the first context
     * passed.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * The form step runs only inside the success listener. An update failure skips the form and
     * goes straight to the callback with the update error.
     */
    public void requestConsentUpdate(Activity activity, final ConsentFormCallback callback) {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId("MDSDFSDF")
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        consentInformation.requestConsentInfoUpdate(activity, params, () -> {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                    formError -> callback.onConsentFormResult(formError)
            );
        }, requestConsentError -> {
            callback.onConsentFormResult(requestConsentError);
        });
    }
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
}
