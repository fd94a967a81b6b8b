/*
 * Gives interstitial loading a fallback chain. There is one instance per unit attempt, and a
 * failure re-enters InterstitialAds.loadAdsByUnitKey with the same list minus the failed unit.
 */
package ads;

import android.app.Activity;

import java.util.List;

import adapi.LoadCallback;
import adconfig.AdPlacement;
import app.ads.InterstitialAds;
import core.AdLoadCallback;
import i7.ScreenLauncher;

/**
 * Load callback of one unit of a unit group: a loaded ad goes to next; a failure drops the unit and
 * tries the group's next enabled unit (the group reports failure when none is left).
 */
public final class BrushCallback implements LoadCallback {
    public final AdLoadCallback next;
    public final List units;
    public final AdPlacement unit;
    public final InterstitialAds interstitialAds;
    public final Activity activity;
    public final String unitKey;

    public BrushCallback(AdLoadCallback next, List units, AdPlacement unit, InterstitialAds interstitialAds, Activity activity, String unitKey) {
        this.next = next;
        this.units = units;
        this.unit = unit;
        this.interstitialAds = interstitialAds;
        this.activity = activity;
        this.unitKey = unitKey;
    }

    @Override
    public void onLoaded(ScreenLauncher launcher) {
        // With a null next, the loaded launcher reaches no one.
        if (next != null) {
            next.onLoaded(launcher);
        }
    }

    @Override
    public void onLoadFailed(String error) {
        // Removes the unit from the list shared with the loader, so the retry can't pick this unit
        // again; e.g. units [A, B] with A failing retries with [B].
        units.remove(unit);
        interstitialAds.loadAdsByUnitKey(activity, unitKey, units, next);
    }
}
