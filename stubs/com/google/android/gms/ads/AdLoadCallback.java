// Stand-in for Google Mobile Ads (not served here): base load callback; a stand-in load always ends in onAdLoaded.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
