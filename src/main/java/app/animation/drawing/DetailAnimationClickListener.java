package app.animation.drawing;

import android.view.View;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.model.AnimationPack;
import com.evnelia.drawing.animation.ui.createanimation.DetailAnimationFragment;

import app.ads.util.AppUtils;
import app.databinding.DetailAnimationBinding;

/**
 * Click handler chosen by classId: 0 is back with the exit dialog, 1 raises fps, 2 lowers it, any
 * other value logs and opens the draw screen.
 */
public final class DetailAnimationClickListener implements View.OnClickListener {
    public final int classId;
    public final DetailAnimationFragment fragment;

    public DetailAnimationClickListener(DetailAnimationFragment detailTemplateFragment, int classId) {
        this.classId = classId;
        this.fragment = detailTemplateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.classId;
        DetailAnimationFragment fragment = this.fragment;
        switch (classId) {
            case 0:
                int defaultIndex = DetailAnimationFragment.defaultIndex;
                dd.g_2.o(fragment, "this$0");
                AppUtils.logEventWithDefaults$default(fragment, "detail_animation_click_back", null, 6);
                fragment.showExitDialog();
                break;
            case 1:
                int defaultIndex2 = DetailAnimationFragment.defaultIndex;
                dd.g_2.o(fragment, "this$0");
                r2.a_2 binding = fragment.binding;
                dd.g_2.l(binding);
                int value = ((DetailAnimationBinding) binding).fpsPicker.getValue();
                r2.a_2 binding2 = fragment.binding;
                dd.g_2.l(binding2);
                // The raised rate is written to both the picker and the animation view, so the
                // preview speed follows the picker; clicks at the max do nothing.
                if (value < ((DetailAnimationBinding) binding2).fpsPicker.getMaxValue()) {
                    r2.a_2 binding3 = fragment.binding;
                    dd.g_2.l(binding3);
                    int increased = value + 1;
                    ((DetailAnimationBinding) binding3).fpsPicker.setValue(increased);
                    r2.a_2 binding4 = fragment.binding;
                    dd.g_2.l(binding4);
                    ((DetailAnimationBinding) binding4).animationView.setFps(increased);
                }
                break;
            case 2:
                int defaultIndex3 = DetailAnimationFragment.defaultIndex;
                dd.g_2.o(fragment, "this$0");
                r2.a_2 binding5 = fragment.binding;
                dd.g_2.l(binding5);
                int value2 = ((DetailAnimationBinding) binding5).fpsPicker.getValue();
                r2.a_2 binding6 = fragment.binding;
                dd.g_2.l(binding6);
                // The lowered rate is written to both views in the same way; clicks at the min do
                // nothing.
                if (value2 > ((DetailAnimationBinding) binding6).fpsPicker.getMinValue()) {
                    r2.a_2 binding7 = fragment.binding;
                    dd.g_2.l(binding7);
                    int decreased = value2 - 1;
                    ((DetailAnimationBinding) binding7).fpsPicker.setValue(decreased);
                    r2.a_2 binding8 = fragment.binding;
                    dd.g_2.l(binding8);
                    ((DetailAnimationBinding) binding8).animationView.setFps(decreased);
                }
                break;
            default:
                int defaultIndex4 = DetailAnimationFragment.defaultIndex;
                dd.g_2.o(fragment, "this$0");
                kk.i_2[] pairs = new kk.i_2[2];
                pairs[0] = new kk.i_2("animation", fragment.getAnimationPack().getTitle());
                r2.a_2 binding9 = fragment.binding;
                dd.g_2.l(binding9);
                // The logged fps comes from the picker.
                pairs[1] = new kk.i_2("fps", String.valueOf(((DetailAnimationBinding) binding9).fpsPicker.getValue()));
                AppUtils.logEventWithDefaults$default(fragment, "detail_animation_click_drawing", lk.z_2.U(pairs), 4);
                AnimationPack pack = fragment.getAnimationPack();
                r2.a_2 binding10 = fragment.binding;
                dd.g_2.l(binding10);
                // The fps sent comes from the animation view; it matches the logged picker value
                // only because cases 1 and 2 write both.
                int fps = ((DetailAnimationBinding) binding10).animationView.getFps();
                AppUtils.sendAppEvent(fragment, R.id_2.drawFragment, new DrawFragmentArgs(pack, fps).toBundle());
                break;
        }
    }
}
