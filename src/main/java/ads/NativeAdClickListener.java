/*
 * Click handler that hides parts of a native ad view, with two flags fixed at construction
 * choosing which parts.
 */
package ads;

import android.view.View;

import com.veltelix.ads.NativeAdView;

/**
 * Optionally hides the close icon, optionally hides the whole ad view, and always hides adView.adBadge.
 */
public final class NativeAdClickListener implements android.view.View.OnClickListener {

    public final NativeAdView adView;
    public final boolean hideCloseIcon;
    public final boolean hideOnClick;

    public NativeAdClickListener(NativeAdView adView, boolean hideCloseIcon, boolean hideOnClick) {
        this.adView = adView;
        this.hideCloseIcon = hideCloseIcon;
        this.hideOnClick = hideOnClick;
    }

    @Override
    public void onClick(View view) {
        if (this.hideCloseIcon) {
            // A missing close icon is skipped rather than treated as an error.
            View closeIcon = this.adView.closeIcon;
            if (closeIcon != null) {
                closeIcon.setVisibility(View.GONE);
            }
        }

        if (this.hideOnClick) {
            // GONE also removes the view from layout, not just from sight.
            this.adView.setVisibility(View.GONE);
        }
        // Unlike closeIcon, adBadge is used without a null check, so a view without one throws
        // NullPointerException here.
        this.adView.adBadge.setVisibility(View.GONE);

    }
}
