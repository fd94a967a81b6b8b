/*
 * Runnable with two actions for the project-setup fragment. Code 0 logs a back-click event and
 * navigates up. Any other code reads the typed project name, the chosen frame rate and the
 * background link, packs them into CreateProjectArgs with isFromCollection false, and sends that
 * bundle with the createProjectFragment destination id.
 */
package app.createproject.actions;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.createproject.InitProjectFragment;

import app.ads.util.AppUtils;

import databinding.InitProjectBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class InitProjectAction implements Runnable {

    public final int action;
    public final InitProjectFragment fragment;

    public InitProjectAction(InitProjectFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                int defaultValue = InitProjectFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.logEventWithDefaults(fragment, "create_project_click_back", null, 6);
                AppUtils.navigateUp(fragment);
                break;
            default:
                int defaultValue2 = InitProjectFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // The name is taken exactly as typed, with no trimming or empty check, so an empty
                // name is passed on.
                String name = ((InitProjectBinding) binding).editTextProjectName.getText().toString();
                int frameRate = fragment.frameRate;
                // A null backgroundLink throws in the CreateProjectArgs constructor.
                String background = fragment.backgroundLink;
                // frameRate becomes fps without any range check.
                CreateProjectArgs args = new CreateProjectArgs(name, background, frameRate, false);
                // CreateProjectArgs.fromBundle reads this bundle back with the same keys on the
                // receiving side.
                AppUtils.sendAppEvent(fragment, R.id.createProjectFragment, args.toBundle());
        }
    }
}
