// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), not served by the registry:
// the load callback of full-screen ads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
