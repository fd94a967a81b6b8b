/*
 * Click listener for the project-setup screen that acts on the code fixed at construction. Code 0
 * logs a background click and sends the choose-background destination id with no arguments. Code 1
 * logs a create click and runs InitProjectAction code 1 through the "full_draw" rewarded ad. Any
 * other code logs a back click and navigates up, the same as InitProjectAction code 0.
 */
package app.createproject.actions;

import android.view.View;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.createproject.InitProjectFragment;

import app.ads.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InitProjectClickListener implements View.OnClickListener {

    public final int action;
    public final InitProjectFragment fragment;

    public InitProjectClickListener(InitProjectFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int defaultValue = InitProjectFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.logEventWithDefaults(fragment, "create_project_click_background", null, 6);
                // A null bundle means no arguments go with the destination id.
                AppUtils.sendAppEvent(fragment, R.id.chooseBackgroundFragment, null);
                break;
            case 1:
                int initialIndex = InitProjectFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.logEventWithDefaults(fragment, "create_project_click_create", null, 6);
                // The args are built only when the runnable runs, so they use the name and
                // settings at that moment, not at click time.
                AppUtils.showRewardedAd(fragment, "full_draw", new InitProjectAction(fragment, 1));
                break;
            default:
                int defaultValue2 = InitProjectFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.logEventWithDefaults(fragment, "create_project_click_back", null, 6);
                // Same event name and navigation as InitProjectAction code 0, so both back paths
                // log the same event.
                AppUtils.navigateUp(fragment);
        }
    }
}
