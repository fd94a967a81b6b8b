package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import admob.AdmobRewardedAd;
import admob.AdmobRewardedLoadListener;
import animation.ProviderResolver;
import config.AdPlacement;
import config.AdTestConfig;
import config.ConfigProvider;
import config.RemoteConfig;
import core.AdLoadListener;
import lifecycle.AppLifecycleRegistrar;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads AdMob rewarded interstitial ads and keeps the loaded ones in a pool keyed by unit key.
 */
public final class RewardedInterstitialLoader {

    public final RemoteConfig config;
    public final HashMap adsPool;
    /**
     * loadRewardedAd adds keys here but never rejects a key that is already present.
     */
    public final LinkedHashSet loadingUnits;

    public RewardedInterstitialLoader(Context context) {
        this.config = ConfigProvider.from(context);
        this.adsPool = new HashMap();
        this.loadingUnits = new LinkedHashSet();
    }

    // Loads the first enabled unit of the list; the retry listener falls back to the remaining units.
    public final void loadRewardedAd(Activity activity, String unitKeyName, List arg, AdLoadListener listener) {

        List units = arg;
        Object unit = null;
        if ((units != null) && (!units.isEmpty())) {
            for (Object item : units) {
                AdPlacement config = (AdPlacement) item;
                if (config.enabled) {
                    unit = item;
                    break;
                }
            }
        }
        AdPlacement config = (AdPlacement) unit;

        Object adData = null;
        if (config == null) {
            if (listener != null) {
                listener.onLoadFailed("Ad was not configured");
            }

            return;
        }
        AdProvider.Companion.getClass();
        AdProvider provider = ProviderResolver.fromValue(config.provider);
        // Only ADMOB is supported. Other providers fail at once without trying the next unit.
        if (provider == AdProvider.ADMOB) {
            String unitKey = config.unitId;
            dd.g_2.o(unitKey, "unit");
            AdTestConfig obj = AppLifecycleRegistrar.testConfig;
            dd.g_2.l(obj);
            // In test mode the configured unit id is replaced by a fixed test unit.
            if (obj.testMode) {
                adData = new AdmobRewardedAd("ca-app-pub-3940256099942544/5354046379");
            }
            else {
                adData = new AdmobRewardedAd(unitKey);
            }
        }

        if (adData == null) {
            if (listener != null) {
                listener.onLoadFailed("Ad was not configured");
            }

            return;
        }

        Set uniqueUnits = this.loadingUnits;
        if (!uniqueUnits.contains(unitKeyName)) {
            uniqueUnits.add(unitKeyName);
            StringBuilder unitLog = new StringBuilder();
            unitLog.append("loadAdsByUnitKey: add ");
            unitLog.append(unitKeyName);
            unitLog.append(" to loading queue");
            Log.d("TAG::", unitLog.toString());
        }

        // Holds the same list object, so removals accumulate across retries.
        RewardedRetryListener retryListener = new RewardedRetryListener(listener, units, config, this, activity, unitKeyName);
        dd.g_2.o(activity, "activity");
        AdRequest googleAdRequest = (new AdRequest.Builder()).build();
        AdmobRewardedLoadListener admobListener = new AdmobRewardedLoadListener((AdmobRewardedAd) adData, retryListener, activity);
        // The load result reaches retryListener through AdmobRewardedLoadListener.
        RewardedInterstitialAd.load(activity, ((AdmobRewardedAd) adData).unitId, googleAdRequest, admobListener);
    }
}
