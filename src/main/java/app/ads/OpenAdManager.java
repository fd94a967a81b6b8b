/*
 * Decides whether an app-open ad can be loaded for a placement and, if so, starts the load.
 * Settings come lazily from RemoteConfig. The placement key looks up an AdReward entry in the
 * config's rewards map, and that entry's unitKey names a list of AdPlacement entries in adUnits.
 * The first enabled entry must use the "admob" provider; the lazily created AppOpenManager then
 * loads by unitKey. Every other outcome reports a failure to the listener.
 */
package app.ads;

import android.app.Application;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import adconfig.AdConfig;
import adconfig.AdPlacement;
import adconfig.AdReward;
import adconfig.RemoteConfig;
import ads.AppOpenManager;
import adconfig.ConfigProvider;
import android.app.Activity;
import android.content.Context;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import registry.AdRegistry;
import callbacks.SplashCallback;

public final class OpenAdManager {

    /**
     * Resolved on first use, so building the manager does not touch the remote config.
     */
    public final Lazy configStore;
    public final Lazy openAdLoader;

    public static OpenAdManager instance;

    /**
     * Holds the shared instance that getInstance and forActivity return.
     */
    public static final AdRegistry companion = new AdRegistry(27, 0);

    public OpenAdManager(Application context) {
        this.configStore = LazyKt.lazy(() -> ConfigProvider.get(context));
        this.openAdLoader =  LazyKt.lazy(new AdLoader(2));
    }

    public final void loadOpenAd(String placementKey, SplashCallback listener) {
        Intrinsics.checkNotNullParameter(placementKey, "placementKey");

        Lazy store = this.configStore;
        AdConfig config = ((RemoteConfig) store.getValue()).getConfig();
        Map rewardSettings = config != null ? config.rewards : null;
        AdReward rewardSetting = null;
        if (rewardSettings != null) {
            Object value = rewardSettings.get(placementKey);
            rewardSetting = (AdReward) (value == null ? null : value);
        }

        // A placement with no rewards entry counts as disabled, and its unitKey becomes "".
        boolean isEnabled = rewardSetting != null ? rewardSetting.enabled : false;

        String unitKey = rewardSetting != null ? rewardSetting.unitKey : null;
        if (unitKey == null) {
            unitKey = "";
        }

        AdConfig currentConfig = ((RemoteConfig) store.getValue()).getConfig();
        AdPlacement adUnit = null;
        // Units are only looked at when the config reports itself configured; otherwise adUnit
        // stays null and the load fails.
        if (currentConfig != null && ((RemoteConfig) store.getValue()).isConfigured()) {
            Map<?, ?> adUnits = currentConfig.adUnits;
            if (adUnits != null && adUnits.containsKey(unitKey)) {
                List units = (List) adUnits.get(unitKey);
                if (units != null) {
                    Iterator iterator = units.iterator();

                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }

                        AdPlacement placement = (AdPlacement) iterator.next();
                        // Example: for the list disabled A, enabled B, enabled C, the loop picks B
                        // and stops, so C is never considered.
                        if (placement.enabled) {
                            adUnit = placement;
                            break;
                        }
                    } while (true);
                }
            }
        }

        if (isEnabled && adUnit != null) {
            if (Intrinsics.areEqual(adUnit.provider, "admob")) {
                AppOpenManager openManager = this.getOpenAdLoader();
                // The unitKey is passed on, not adUnit's fields; adUnit only decides whether this
                // call happens.
                openManager.load(unitKey, listener);
            } else if (listener != null) {
                // With a null listener, both failure branches stay silent.
                listener.onFailure(new NullPointerException("Load open error, open ads does not configured"));
            }
        } else if (listener != null) {
            listener.onFailure(new NullPointerException("Load open error, open ads does not configured"));
        }

    }

    public final AppOpenManager getOpenAdLoader() {
        Object loader = this.openAdLoader.getValue();
        return (AppOpenManager) loader;
    }

    /** The shared instance (created on first use), under the names callers use. */
    public static OpenAdManager getInstance(Context context) {
        return companion.getInstance(context);
    }

    public static OpenAdManager forActivity(Activity activity) {
        return companion.getInstance(activity);
    }

    public final RemoteConfig getConfig() {
        return (RemoteConfig) this.configStore.getValue();
    }

    public final void load(String placementKey, SplashCallback listener) {
        loadOpenAd(placementKey, listener);
    }

    public final AppOpenManager getAppOpenManager() {
        return getOpenAdLoader();
    }
}
