// Stand-in for Google Mobile Ads (not served here): the (old) mediation interstitial listener; only the called events.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
