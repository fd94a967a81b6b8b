/*
 * Describes one rewarded AdMob load; adUnit is set to the same id, and loadListener may be left
 * null.
 */
package adunits;

import admob.AdmobRewardHolder;
import listeners.AdLoadListener;

/** A rewarded load of one AdMob unit id; loadListener hears the result, rewardedAd holds the ad. */
public final class AdUnitRequest extends AdmobRewardHolder {
    public final String adUnitId;
    public AdLoadListener loadListener;

    public AdUnitRequest(String adUnitId) {
        this.adUnitId = adUnitId;
        this.adUnit = adUnitId;
    }
}
