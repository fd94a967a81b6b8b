/*
 * Runs one of three MainActivity actions, picked by mode, as a Runnable so callers can post it to
 * the UI thread. NetworkStateCallback posts mode 1 when the network is lost and mode 2 when one
 * becomes available, and these two modes toggle the activity's offline banner. Mode 0 navigates to
 * the main fragment.
 */
package app.di;

import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.callback.SwitchRunnable;

import com.evnelia.drawing.animation.MainActivity;
import com.evnelia.drawing.animation.R;

import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityMainBinding;

import androidx.navigation.NavController;

import prefs.SharedPrefs;

public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    /**
     * 0 navigates, 1 reacts to a lost network, and any other value to a regained network.
     */
    public final int mode;

    public MainActivityTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        LinearLayout linearLayout3 = null;
        int mode = this.mode;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                int activityState = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                NavController navController = mainActivity.navController;
                // Navigation is skipped when the activity has no NavController yet.
                if (navController != null) {
                    navController.navigate(R.id.mainFragment, null, null);
                    return;
                }
                return;
            case 1:
                int lostState = NetworkStateCallback.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                FirebaseAnalytics.getInstance(mainActivity).logEvent("no_internet_dialog_show", null);
                ActivityMainBinding chooseItemBinding = mainActivity.binding;
                // The banner is reached through the binding. A null binding or banner leaves
                // linearLayout3 null, and nothing is shown.
                if (chooseItemBinding != null && (linearLayout = (LinearLayout) chooseItemBinding.offlineBanner) != null) {
                    linearLayout3 = linearLayout;
                }
                if (linearLayout3 != null) {
                    // 0 is View.VISIBLE, which makes the offline banner appear; the default branch
                    // uses 8, View.GONE, to remove it from the layout.
                    linearLayout3.setVisibility(0);
                    return;
                }
                return;
            default:
                int availableState = NetworkStateCallback.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // When the cached list_animation_pack_3 string is empty, remote config is fetched
                // again with a callback bound to the activity; a non-empty value skips the fetch.
                if (new SharedPrefs(16).getString("list_animation_pack_3").length() == 0) {
                    new SharedPrefs(16).fetchRemoteConfig(new SwitchRunnable(29, null, mainActivity));
                }
                ActivityMainBinding chooseItemBinding2 = mainActivity.binding;
                if (chooseItemBinding2 != null && (linearLayout2 = (LinearLayout) chooseItemBinding2.offlineBanner) != null) {
                    linearLayout3 = linearLayout2;
                }
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
