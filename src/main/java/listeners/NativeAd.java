/*
 * Loads a native ad for one unit id and later binds it to a view. Success stores the ad and passes
 * this object to the listener; failure only asks the listener to try the next unit. bindTo and
 * show do nothing until a load has succeeded.
 */
package listeners;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.veltelix.ads.NativeAdView;

import adapi.NativeAdHolder;

/** One AdMob native unit: loads a native ad and binds it to a NativeAdView. */
public final class NativeAd implements NativeAdHolder {
    public final String unitId;
    public com.google.android.gms.ads.nativead.NativeAd ad;

    public NativeAd(String unitId) {
        this.unitId = unitId;
    }

    public void load(Context context, NativeAdListener listener) {
        AdLoader loader = new AdLoader.Builder(context, unitId)
                .forNativeAd(loaded -> {
                    // Stored before the listener runs, so the listener can bind at once.
                    ad = loaded;
                    listener.onAdLoaded(this);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // The error is dropped; tryNext is the only failure signal.
                        listener.tryNext();
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    public void bindTo(NativeAdView view) {
        if (ad != null) {
            view.bind(ad);
        }
    }

    @Override
    public void show(NativeAdView view) {
        bindTo(view);
    }
}
