/*
 * Swaps a shimmer placeholder for a loaded ad view and reacts when the ad is hidden. On load, it
 * hides the shimmer and, two seconds later on the current thread's Looper, runs SwitchRunnable
 * with the fragment and AdManager. When the ad is hidden, it resumes the AdManager with the
 * activity and makes the container invisible.
 */
package app.ads;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerCallback implements i7.ViewCallback {
    public final ViewGroup shimmerView;
    public final Fragment fragment;
    public final AdManager reloadTask;
    public final FragmentActivity activity;
    public final ViewGroup container;

    public ShimmerCallback(ShimmerFrameLayout shimmerFrameLayout, Fragment fragment, AdManager adManager, FragmentActivity fragmentActivity, ViewGroup viewGroup) {
        this.shimmerView = shimmerFrameLayout;
        this.fragment = fragment;
        this.reloadTask = adManager;
        this.activity = fragmentActivity;
        this.container = viewGroup;
    }

    @Override
    public final void onAdLoaded(View view) {
        this.shimmerView.setVisibility(View.GONE);
        // The delay is 2000 ms. Handler() binds to the calling thread's Looper, so this must run
        // on a thread that has one, such as the main thread, or construction throws.
        new Handler().postDelayed(
                new app.callback.SwitchRunnable(20, this.fragment, this.reloadTask),
                2000
        );
    }

    @Override
    public final void onAdHidden() {
        this.reloadTask.onResume(this.activity);
        ViewGroup viewGroup = this.container;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        // 4 is View.INVISIBLE, so the container keeps its layout space instead of collapsing as
        // GONE would.
        viewGroup.setVisibility(4);
    }
}
