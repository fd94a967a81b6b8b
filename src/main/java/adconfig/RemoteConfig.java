/*
 * Holds the current AdConfig for all ad code. setConfig replaces it, and every getter and enabled
 * check reads the same field, so ads turn on once a config is set and off again if null is set.
 */
package adconfig;

import android.content.Context;

/**
 * The app's shared ad config holder: the AdConfig last read from remote config (null until the
 * splash has fetched it). Ads are on while a config is held. bypass is a flag screens raise around
 * initOpenAd (HomeFragment); nothing else reads it. The other method names are the same two
 * accessors under the names the callers use.
 */
public class RemoteConfig {
    public final Context context;
    /**
     * Volatile so that a config set on one thread is seen by readers on other threads.
     */
    public volatile AdConfig adConfig;
    public boolean bypass;

    public RemoteConfig(Context context) {
        this.context = context;
    }

    public final void setConfig(AdConfig config) {
        this.adConfig = config;
    }

    public final AdConfig getAdConfig() {
        return adConfig;
    }

    public final AdConfig getConfig() {
        return adConfig;
    }

    public final AdConfig config() {
        return adConfig;
    }

    public final AdConfig currentConfig() {
        return adConfig;
    }

    /**
     * Ads count as enabled only by having a config; the per-placement enabled flags are checked in
     * AdUtilsHelper.
     */
    public final boolean isEnabled() {
        return adConfig != null;
    }

    public final boolean isConfigured() {
        return isEnabled();
    }

    public final boolean canShowAds() {
        return isEnabled();
    }

    public final boolean isAdsEnabled() {
        return isEnabled();
    }

    public final boolean isRemoteEnabled() {
        return isEnabled();
    }

    public final boolean enabled() {
        return isEnabled();
    }
}
