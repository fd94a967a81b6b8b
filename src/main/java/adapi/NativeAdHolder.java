/*
 * Lets a loaded native ad put itself into a given NativeAdView.
 */
package adapi;

import com.veltelix.ads.NativeAdView;

/** A loaded native ad that can be shown in a NativeAdView. */
public interface NativeAdHolder {
    void show(NativeAdView view);
}
