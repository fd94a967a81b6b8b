// Stand-in for Google Mobile Ads (not served here): the base class of AdMob's mediation adapter, used only as a type.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
