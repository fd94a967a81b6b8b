// Stand-in for Google Mobile Ads (not served here): the interstitial mediation adapter type; no members are called.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
