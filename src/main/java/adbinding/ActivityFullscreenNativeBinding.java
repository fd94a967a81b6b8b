/*
 * Gives typed access to the inflated fullscreen-native layout: root is the top ConstraintLayout
 * and is returned as the binding's root view, and nativeAd is the view that a NativeAdHolder
 * fills.
 */
package adbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

/** Binding of activity_fullscreen_native: the root and its native ad view. */
public final class ActivityFullscreenNativeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final NativeAdView nativeAd;

    public ActivityFullscreenNativeBinding(int flags, NativeAdView nativeAd, ConstraintLayout root) {
        this.root = root;
        this.nativeAd = nativeAd;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
