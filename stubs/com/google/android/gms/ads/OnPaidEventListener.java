// Stand-in for Google Mobile Ads (not served here): paid-event listener; the stand-ins never report revenue.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
