/*
 * Drives the timed steps of the full-screen native ad screen. It is a CountDownTimer that ticks
 * once a second. In mode 0 it shows the remaining whole seconds and keeps the close icon hidden,
 * then starts the activity's close timer when the time runs out. In any other mode it only waits
 * and then calls the activity's initButtons. Both callbacks skip their work once the activity is
 * finishing.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.veltelix.ads.NativeAdView;
import com.veltelix.ads.ads.FullscreenNativeActivity;
import com.evnelia.drawing.animation.R;

import adbinding.ActivityFullscreenNativeBinding;

public final class AdCountdownTimer extends CountDownTimer {

    /**
     * Selects the behaviour: 0 is the visible countdown, and every other value is a silent wait
     * that ends in initButtons.
     */
    public final int mode;
    public final FullscreenNativeActivity activity;

    public AdCountdownTimer(FullscreenNativeActivity context, long totalMillis, int mode) {
        // The second argument is the tick interval, so onTick fires about once every 1000 ms until
        // totalMillis has elapsed.
        super(totalMillis, 1000L);
        this.mode = mode;
        this.activity = context;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        FullscreenNativeActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (!activity.isFinishing()) {
                    activity.startCloseTimer();
                }
                break;
            default:
                if (!activity.isFinishing()) {
                    activity.initButtons();
                }

                break;
        }
    }

    @Override
    public final void onTick(long remainingMillis) {
        switch (mode) {
            case 0:
                FullscreenNativeActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    // Views are looked up again on each tick; a null binding, a null ad view or a
                    // missing child view just skips that step.
                    ActivityFullscreenNativeBinding countBinding = activity.binding;

                    TextView countDownTv = null;

                    if (countBinding != null) {
                        NativeAdView root = countBinding.nativeAd;
                        if (root != null) {
                            countDownTv = (TextView) root.findViewById(R.id.tvCountDown);
                            if (countDownTv != null) {
                                countDownTv.setVisibility(View.VISIBLE);
                                // Integer division drops the fraction, so 2999 ms left shows "2".
                                String txt = String.valueOf(remainingMillis / 1000);
                                countDownTv.setText(txt);
                            }
                        }
                    }

                    ActivityFullscreenNativeBinding closeBinding = activity.binding;
                    if (closeBinding != null) {
                        NativeAdView root = closeBinding.nativeAd;
                        if (root != null) {
                            View closeView = root.findViewById(R.id.imageClose);
                            if (closeView != null) {
                                // INVISIBLE rather than GONE keeps the icon's layout space while
                                // it stays hidden during the count.
                                closeView.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }


            break;
            default:
                break;
        }
    }
}
