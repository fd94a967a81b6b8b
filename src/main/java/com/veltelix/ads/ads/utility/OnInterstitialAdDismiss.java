package com.veltelix.ads.ads.utility;

/** EventBus event: the interstitial shown with a linked full-screen native was closed. */
public final class OnInterstitialAdDismiss {
}
