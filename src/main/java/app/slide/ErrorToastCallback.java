/*
 * Handles a rewarded-ad load result. On success it runs one action; on failure it runs a fallback
 * action and then shows a short error toast in the given activity.
 */
package app.slide;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.evnelia.drawing.animation.R;

import app.ads.AdCallback2;

import app.animation.drawing.DrawCompleteFallbackAction;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class ErrorToastCallback extends AdCallback2 {

    public final Runnable successAction;
    public final Runnable failureAction;
    public final Activity activity;

    public ErrorToastCallback(
            Runnable successAction,
            DrawCompleteFallbackAction failureAction,
            FragmentActivity activity
    ) {
        this.successAction = successAction;
        // DrawCompleteFallbackAction is stored as a Runnable, which it must implement.
        this.failureAction = failureAction;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(RewardItem result) {
        successAction.run();
    }

    @Override
    public final void onAdFailedToLoad(String errorMessage) {
        failureAction.run();

        // The activity supplies both the string resource and the toast context, so it must still
        // be usable when the failure arrives.
        String message = activity.getString(R.string.something_went_wrong_text);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
