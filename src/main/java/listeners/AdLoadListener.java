/*
 * Failure carries the error text, success the unit request.
 */
package listeners;

import adunits.AdUnitRequest;

/** Load result of a rewarded unit. */
public interface AdLoadListener {
    void onAdFailedToLoad(String error);

    void onAdLoaded(AdUnitRequest unit);
}
