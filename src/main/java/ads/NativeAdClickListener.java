package ads;

import android.view.View;

import com.veltelix.ads.NativeAdView;

/**
 * Optionally hides the close icon, optionally hides the whole ad view, and always hides adView.m.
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
            View closeIcon = this.adView.k;
            if (closeIcon != null) {
                closeIcon.setVisibility(View.GONE);
            }
        }

        if (this.hideOnClick) {
            int ignored = NativeAdView.n;
            this.adView.setVisibility(View.GONE);
        }
        this.adView.m.setVisibility(View.GONE);

    }
}
