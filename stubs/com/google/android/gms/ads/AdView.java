// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), not served by the registry:
// the banner view the app adds (blank, see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
