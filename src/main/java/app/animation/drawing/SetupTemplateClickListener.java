/*
 * One click listener serves three controls on the setup template screen, chosen by classId: 0 is
 * the create button, 1 raises the frame-rate picker, and any other value lowers it. Create reads
 * the name field. A non-empty name is logged with the frame rate, the soft keyboard is hidden, and
 * CreateProjectTask is launched with the name and rate. An empty or null name instead sets an
 * error on the field and shows a short toast. The picker steps stay within the picker's own
 * minimum and maximum.
 */
package app.animation.drawing;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.evnelia.drawing.animation.MainApplication;
import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.createanimation.SetupTemplateAnimationFragment;

import app.ads.util.AppUtils;
import app.databinding.SetupTemplateAnimationBinding;

public final class SetupTemplateClickListener implements View.OnClickListener {
    /**
     * No value is rejected: 0 and 1 have their own cases and every other value lowers the picker.
     */
    public final int classId;
    public final SetupTemplateAnimationFragment fragment;

    public SetupTemplateClickListener(SetupTemplateAnimationFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View currentFocus;
        IBinder windowToken;
        int classId = this.classId;
        SetupTemplateAnimationFragment fragment = this.fragment;
        switch (classId) {
            case 0:
                int defaultValue = SetupTemplateAnimationFragment.DEFAULT_VALUE;
                dd.g_2.o(fragment, "this$0");
                r2.a_2 viewBinding = fragment.binding;
                dd.g_2.l(viewBinding);
                Editable text = ((SetupTemplateAnimationBinding) viewBinding).nameInput.getText();
                String input = text != null ? text.toString() : null;
                // Null and empty text both go to the error branch. Whitespace-only text counts as
                // a name, since "  " has length 2.
                if (input != null && input.length() != 0) {
                    r2.a_2 viewBinding2 = fragment.binding;
                    dd.g_2.l(viewBinding2);
                    // Reads the field a second time; it was non-null and non-empty just above.
                    String name = ((SetupTemplateAnimationBinding) viewBinding2).nameInput.getText().toString();
                    kk.i_2[] pairs = new kk.i_2[1];
                    r2.a_2 viewBinding3 = fragment.binding;
                    dd.g_2.l(viewBinding3);
                    // One read of the picker feeds both the log entry and CreateProjectTask, so
                    // the two always agree.
                    int value = ((SetupTemplateAnimationBinding) viewBinding3).fpsPicker.getValue();
                    pairs[0] = new kk.i_2("fps", String.valueOf(value));
                    AppUtils.logEventWithDefaults$default(fragment, "setup_template_click_create", lk.z_2.U(pairs), 4);
                    // Hide the keyboard if a view currently has focus
                    Activity activity = fragment.getActivity();
                    // Keyboard hiding is skipped when no view has focus, because there is no
                    // focused window to take a token from.
                    if ((activity != null ? activity.getCurrentFocus() : null) != null) {
                        Context context = fragment.getContext();
                        // "input_method" is the input method service key. A null context leaves
                        // the manager null, and hiding is then skipped.
                        InputMethodManager manager = (InputMethodManager) (context != null
                                ? context.getSystemService("input_method") : null);
                        if (manager != null) {
                            Activity activity2 = fragment.getActivity();
                            if (activity2 != null && (currentFocus = activity2.getCurrentFocus()) != null) {
                                windowToken = currentFocus.getWindowToken();
                            } else {
                                windowToken = null;
                            }
                            // Flag 0 asks for no special hide behaviour.
                            manager.hideSoftInputFromWindow(windowToken, 0);
                        }
                    }
                    tn.d_2 dispatcher = nn.i0_2.a;
                    // The launched task receives the same name and rate that were just logged.
                    dl.j0_2.I(k4.g_2.a(sn.x_2.a), null, new CreateProjectTask(fragment, name, value, null), 3);
                } else {
                    r2.a_2 viewBinding2 = fragment.binding;
                    dd.g_2.l(viewBinding2);
                    SetupTemplateAnimationBinding setupTemplateAnimationBinding = (SetupTemplateAnimationBinding) viewBinding2;
                    String string = fragment.getString(R.string.enter_your_project_name_text);
                    // The prompt appears both as an error on the input field and as a toast. The
                    // toast uses the application instance as its context, and a duration of 0
                    // means a short toast.
                    setupTemplateAnimationBinding.nameInput.setError(string);
                    MainApplication mainApplication = MainApplication.instance;
                    dd.g_2.l(mainApplication);
                    Toast.makeText(mainApplication, fragment.getString(R.string.enter_your_project_name_text), 0).show();
                }
                return;
            case 1:
                int defaultValue2 = SetupTemplateAnimationFragment.DEFAULT_VALUE;
                dd.g_2.o(fragment, "this$0");
                r2.a_2 viewBinding3 = fragment.binding;
                dd.g_2.l(viewBinding3);
                int value = ((SetupTemplateAnimationBinding) viewBinding3).fpsPicker.getValue();
                r2.a_2 viewBinding4 = fragment.binding;
                dd.g_2.l(viewBinding4);
                // Increments only below the maximum, so a press at the top does nothing. Unlike
                // the detail screen, no preview view is updated here.
                if (value < ((SetupTemplateAnimationBinding) viewBinding4).fpsPicker.getMaxValue()) {
                    r2.a_2 viewBinding5 = fragment.binding;
                    dd.g_2.l(viewBinding5);
                    ((SetupTemplateAnimationBinding) viewBinding5).fpsPicker.setValue(value + 1);
                    return;
                }
                return;
            default:
                int defaultValue3 = SetupTemplateAnimationFragment.DEFAULT_VALUE;
                dd.g_2.o(fragment, "this$0");
                r2.a_2 viewBinding6 = fragment.binding;
                dd.g_2.l(viewBinding6);
                int value2 = ((SetupTemplateAnimationBinding) viewBinding6).fpsPicker.getValue();
                r2.a_2 viewBinding7 = fragment.binding;
                dd.g_2.l(viewBinding7);
                // Decrements only above the minimum. Example: with min 1, value 2 becomes 1, and a
                // press at 1 does nothing.
                if (value2 > ((SetupTemplateAnimationBinding) viewBinding7).fpsPicker.getMinValue()) {
                    r2.a_2 viewBinding8 = fragment.binding;
                    dd.g_2.l(viewBinding8);
                    ((SetupTemplateAnimationBinding) viewBinding8).fpsPicker.setValue(value2 - 1);
                    return;
                }
                return;
        }
    }
}
