// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), not served by the
// registry: the consent request's parameters (kept and not used).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
