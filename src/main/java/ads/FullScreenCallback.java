/*
 * Routes the SDK's full-screen ad events to one of four kinds of receiver chosen by type: the app
 * open manager, an interstitial holder, a rewarded callback or a mediation listener. Each event
 * method switches on type and casts target, and sometimes context, to the matching class, so a
 * mismatched constructor argument shows up as a ClassCastException when the event arrives. For app
 * open ads it keeps AppOpenManager's static isShowing flag in step with the screen and starts a
 * reload after dismissal. Impressions are logged as ad_impression_ events named after the ad kind.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import app.ads.AdCallback2;
import app.ads.AdProvider;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import kotlin.jvm.internal.Intrinsics;

import interstitial.InterstitialHolder;

import i7.ScreenContent;

import analytics.EventLogger;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class FullScreenCallback extends FullScreenContentCallback {
    // 0: app open, 1: interstitial, 2: rewarded, 3: mediation adapter
    public final int type;
    /**
     * An Activity for types 0 to 2, or the AbstractAdViewAdapter for type 3.
     */
    public final Object context;
    /**
     * The event receiver: AppOpenManager, InterstitialHolder, AdCallback2 or
     * MediationInterstitialListener, depending on type.
     */
    public final Object target;

    /**
     * Used for types 0 and 2; a type outside 0 to 2 falls into the dismissal and show branches
     * that cast context to AbstractAdViewAdapter, which an Activity is not.
     */
    public FullScreenCallback(int type, Activity context, Object target) {
        this.type = type;
        this.context = context;
        this.target = target;
    }

    public FullScreenCallback(AbstractAdViewAdapter context, MediationInterstitialListener target) {
        this.type = 3;
        this.context = context;
        this.target = target;
    }

    public FullScreenCallback(InterstitialHolder holder, Activity context) {
        this.type = 1;
        this.target = holder;
        this.context = context;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int type = this.type;
        Object target = this.target;

        switch (type) {
            case 0:
                AppOpenManager manager = (AppOpenManager) target;
                // Clearing the ad before reloading matters: loadFromList checks isAdAvailable, and
                // a still-valid ad that was already shown would otherwise be handed back as the
                // new one.
                manager.appOpenAd = null;
                AppOpenManager.isShowing = false;
                String lastId = manager.lastAdUnitId;
                if (lastId != null) {
                    manager.load(lastId, null);
                }
                ScreenContent adListener = manager.listener;
                if (adListener != null) {
                    adListener.onDismissed(AdProvider.ADMOB);
                }
                break;
            case 1:
                // The log line includes this callback's identity and the holder's ad unit id, so
                // events for one interstitial can be matched up.
                String message = "onAdDismissedFullScreenContent " + this + " " + ((InterstitialHolder) target).adUnitId;
                Intrinsics.checkNotNullParameter(message, "message");
                Log.d("AdmobInterstitial", message);
                super.onAdDismissedFullScreenContent();
                ScreenContent listener = ((InterstitialHolder) target).listener;
                if (listener != null) {
                    listener.onDismissed(AdProvider.ADMOB);
                }
                break;
            case 2:
                super.onAdDismissedFullScreenContent();
                AdCallback2 callback = (AdCallback2) target;
                // When the callback holds a rewardItem it is passed to onAdLoaded; otherwise the
                // dismissal is reported through onAdFailedToLoad with an empty message.
                if (callback != null) {
                    RewardItem adListener2 = callback.rewardItem;
                    if (adListener2 != null) {
                        callback.onAdLoaded(adListener2);
                    } else {
                        callback.onAdFailedToLoad("");
                    }
                }
                break;
            default:
                ((MediationInterstitialListener) target).onAdClosed((AbstractAdViewAdapter) this.context);

        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int type = this.type;
        Object target = this.target;

        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                AppOpenManager manager = (AppOpenManager) target;
                ScreenContent listener = manager.listener;
                if (listener != null) {
                    listener.onFailed(adError.getMessage());
                }
                // The app open ad is not cleared on a failed show, so a later isAdAvailable check
                // can offer the same ad again.
                AppOpenManager.isShowing = false;
                break;
            case 1:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                String message = "onAdFailedToShowFullScreenContent " + this + " " + ((InterstitialHolder) target).adUnitId;
                Intrinsics.checkNotNullParameter(message, "message");
                Log.d("AdmobInterstitial", message);
                ScreenContent listener1 = ((InterstitialHolder) target).listener;
                if (listener1 != null) {
                    listener1.onFailed(adError.getMessage());
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);

                AdCallback2 callback2 = (AdCallback2) target;
                if (callback2 != null) {
                    // A failed show is reported through the load-failure method, with the SDK
                    // error message.
                    callback2.onAdFailedToLoad(adError.getMessage());
                }
                break;
            default:
                // For type 3 the mediation listener is not told about the failed show.
                super.onAdFailedToShowFullScreenContent(adError);
        }
    }

    @Override
    public final void onAdImpression() {
        int type = this.type;
        Object context = this.context;

        switch (type) {
            case 0:
                super.onAdImpression();
                Activity activityOpen = (Activity) context;
                // Type 0 skips logging when the activity is null, while types 1 and 2 throw
                // NullPointerException from the parameter check.
                if (activityOpen != null) {
                    String event = "ad_impression_".concat("open");
                    EventLogger.logEvent(activityOpen, event, null, 12);
                    Log.d("TAG::", "AdImpression logAdImpression: ".concat(event));
                }
                break;
            case 1:
                super.onAdImpression();
                Activity activity = (Activity) context;
                Intrinsics.checkNotNullParameter(activity, "context");
                String event1 = "ad_impression_".concat("interstitial");
                EventLogger.logEvent(activity, event1, null, 12);
                Log.d("TAG::", "AdImpression logAdImpression: ".concat(event1));
                break;
            case 2:
                super.onAdImpression();
                Activity activity1 = (Activity) context;
                Intrinsics.checkNotNullParameter(activity1, "context");
                String event2 = "ad_impression_".concat("rewarded");
                EventLogger.logEvent(activity1, event2, null, 12);
                Log.d("TAG::", "AdImpression logAdImpression: ".concat(event2));
                break;
            default:
                super.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int type = this.type;
        Object target = this.target;

        switch (type) {
            case 0:
                // While this flag is true, AppOpenManager.showAdIfAvailable does not show another
                // app open ad.
                AppOpenManager.isShowing = true;
                ScreenContent adListener = ((AppOpenManager) target).listener;
                if (adListener != null) {
                    adListener.onShown(AdProvider.ADMOB);
                }
                break;
            case 1:
                super.onAdShowedFullScreenContent();
                String message = "onAdShowedFullScreenContent " + this + " " + ((InterstitialHolder) target).adUnitId;
                Intrinsics.checkNotNullParameter(message, "message");
                Log.d("AdmobInterstitial", message);
                ScreenContent listener = ((InterstitialHolder) target).listener;
                if (listener != null) {
                    listener.onShown(AdProvider.ADMOB);
                }
                ((InterstitialHolder) target).ad = null;
                break;
            case 2:
                super.onAdShowedFullScreenContent();

                AdCallback2 callback2 = (AdCallback2) target;
                if (callback2 != null) {
                    callback2.onAdClosed();
                }
                break;
            default:
                ((MediationInterstitialListener) target).onAdOpened((AbstractAdViewAdapter) this.context);
        }
    }
}
