/*
 * Handles clicks for MainFragment and routes to another screen through AppUtils.sendAppEvent,
 * passing a destination id and no arguments. Index 0 logs a settings-click event and then opens
 * the settings destination; any other index opens the project-setup destination without logging
 * anything.
 */
package app.animation.screens;

import android.view.View;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.MainFragment;

import app.ads.util.AppUtils;

public final class HomeNavigationListener implements View.OnClickListener {
    /**
     * Picks the branch; the constructor does not check it, so every value other than 0 behaves as
     * the default.
     */
    public final int $case_index;
    public final MainFragment fragment;

    public HomeNavigationListener(MainFragment mainFragment, int i) {
        this.$case_index = i;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$case_index) {
            case 0:
                int i = MainFragment.DEFAULT_VALUE;
                MainFragment mainFragment = this.fragment;
                // Throws immediately when the fragment is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                AppUtils.logEventWithDefaults(mainFragment, "home_click_settings", null, 6);
                AppUtils.sendAppEvent(mainFragment, R.id.settingsFragment, null);
                break;
            default:
                int i2 = MainFragment.DEFAULT_VALUE;
                MainFragment mainFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFragment2, "this$0");
                AppUtils.sendAppEvent(mainFragment2, R.id.initProjectFragment, null);
                break;
        }
    }
}
