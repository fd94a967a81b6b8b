/*
 * Wraps the caller's listener around one load attempt. Success passes the ad straight through,
 * while failure removes the failed id from the list and asks AppOpenManager.loadFromList to try
 * the rest.
 */
package ads;

import app.ads.AdLoadListener;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import java.util.ArrayList;

public final class FallbackAdListener implements AdLoadListener {
    public final AdLoadListener delegate;
    public final List<String> adUnitIds;
    public final AppOpenManager manager;
    public final String failedId;

    public FallbackAdListener(
            AdLoadListener delegate,
            List<String> adUnitIds,
            AppOpenManager manager,
            String failedId) {
        this.delegate = delegate;
        this.adUnitIds = adUnitIds;
        this.manager = manager;
        this.failedId = failedId;
    }

    @Override
    public void onFailure(Exception e) {
        // retry with the remaining ad units
        List<String> updated = new ArrayList<>((Collection) adUnitIds);
        // Works on a copy, and remove drops only the first match; example: [A, B, C] failing on A
        // retries [B, C], while two copies of the test id need two failures before "No ads found".
        updated.remove(failedId);
        manager.loadFromList(updated, delegate);
    }

    @Override
    public void onSuccess(Object data) {
        AppOpenAd ad = (AppOpenAd) data;
        Intrinsics.checkNotNullParameter(ad, "data");
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            adLoadListener.onSuccess(ad);
        }
    }
}
