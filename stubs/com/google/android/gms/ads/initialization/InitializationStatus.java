// Stand-in for Google Mobile Ads (not served here): the result of MobileAds.initialize (an empty adapter map here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
