/*
 * Handles back navigation for SettingsFragment: it logs a settings back-click event and navigates
 * up. Both branches of the index switch contain the same steps, so the index passed to the
 * constructor does not change the outcome.
 */
package app.animation.screens;

import com.evnelia.drawing.animation.ui.SettingsFragment;

import app.ads.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * A runnable used to handle the back navigation action within the SettingsFragment.
 */
public final class SettingsBackAction implements Runnable {
    /**
     * Any int is accepted; 0 takes the first case and every other value the default, with
     * identical results.
     */
    public final int $case_index;
    public final SettingsFragment fragment;

    public SettingsBackAction(SettingsFragment settingsFragment, int i) {
        this.$case_index = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void run() {
        switch (this.$case_index) {
            case 0:
                int i = SettingsFragment.initialFlag;
                SettingsFragment settingsFragment = this.fragment;
                // Kotlin's null check throws before logging if the fragment reference is null.
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                AppUtils.logEventWithDefaults(settingsFragment, "settings_click_back", null, 6);
                AppUtils.navigateUp(settingsFragment);
                break;
            default:
                int i2 = SettingsFragment.initialFlag;
                SettingsFragment settingsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                AppUtils.logEventWithDefaults(settingsFragment2, "settings_click_back", null, 6);
                AppUtils.navigateUp(settingsFragment2);
                break;
        }
    }
}
