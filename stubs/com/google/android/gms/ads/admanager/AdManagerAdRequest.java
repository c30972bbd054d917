// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), not served by the registry:
// an Ad Manager ad request (carries nothing here).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
