/*
 * Answers whether a placement may show, using the shared RemoteConfig.
 */
package adutils;

import android.app.Activity;

import adconfig.AdConfig;
import adconfig.AdReward;
import adconfig.ConfigProvider;
import adconfig.RemoteConfig;

/** Whether a placement may show: ads are on and the placement exists and is enabled. */
public final class AdUtilsHelper {
    private AdUtilsHelper() {
    }

    public static boolean isAdEnabled(Activity activity, String placementKey) {
        RemoteConfig config = ConfigProvider.get(activity);
        AdConfig adConfig = config.getConfig();
        // A missing config or an unknown key gives null here, so the check is false; e.g. with a
        // config present but "splash" absent, it returns false.
        AdReward placement = adConfig != null ? adConfig.placements.get(placementKey) : null;
        return config.isEnabled() && placement != null && placement.enabled;
    }
}
