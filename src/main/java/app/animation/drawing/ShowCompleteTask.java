/*
 * Coroutine body that runs once an animation file has been produced on the create screen. It hides
 * the loading overlay if the view still exists, then navigates to the completion screen with the
 * file's path. invoke builds a fresh copy through l, bound to the given continuation, and runs its
 * body n directly with the unit value.
 */
package app.animation.drawing;

import android.view.View;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment;

import java.io.File;

import app.ads.util.AppUtils;
import app.databinding.CreateAnimationBinding;

public final class ShowCompleteTask extends qk.i_2 implements xk.c_2 {
    public final CreateAnimationFragment fragment;
    public final File file;

    public ShowCompleteTask(CreateAnimationFragment fragment, File file, ok.g_2 continuation) {
        this.fragment = fragment;
        this.file = file;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowCompleteTask task = (ShowCompleteTask) l((nn.z_2) obj, (ok.g_2) obj2);
        kk.x_2 unit = kk.x_2.a;
        task.n(unit);
        return unit;
    }

    @Override
    public final ok.g_2 l(Object obj, ok.g_2 continuation) {
        return new ShowCompleteTask(this.fragment, this.file, continuation);
    }

    @Override
    public final Object n(Object obj) {
        pk.a_2 coroutineSingleton = pk.a_2.COROUTINE_SUSPENDED;
        dd.i0_2.k0(obj);
        int defaultIndex = CreateAnimationFragment.DEFAULT_INDEX;
        CreateAnimationFragment fragment = this.fragment;
        // The binding is null once the view is gone. The overlay step is then skipped, but
        // navigation still runs.
        CreateAnimationBinding binding = (CreateAnimationBinding) fragment.binding;
        View loadingView = binding != null ? binding.loadingView : null;
        if (loadingView != null) {
            // 8 is View.GONE, so the overlay is removed from layout.
            loadingView.setVisibility(8);
        }
        File file = this.file;
        String path = file.getPath();
        dd.g_2.n(path, "getPath(...)");
        String path2 = file.getPath();
        dd.g_2.n(path2, "getPath(...)");
        // The same path fills the first two DrawCompleteFragmentArgs slots, and both boolean flags
        // are false.
        AppUtils.sendAppEvent(fragment, R.id_2.drawCompleteFragment, new DrawCompleteFragmentArgs(path, path2, false, false).toBundle());
        return kk.x_2.a;
    }
}
