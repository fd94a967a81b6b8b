/*
 * Mutable state of one interstitial unit: the id is fixed, while ad and listener are set by the
 * code that loads and shows it.
 */
package interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import i7.ScreenContent;

/** An AdMob interstitial: its unit id, the loaded ad (null once shown) and the show listener. */
public class InterstitialHolder {
    public final String adUnitId;
    public ScreenContent listener;
    public InterstitialAd ad;

    public InterstitialHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
