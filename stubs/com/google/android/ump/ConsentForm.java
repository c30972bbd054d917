// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), not served by the
// registry: the consent form's dismissal listener (no form is ever required here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
