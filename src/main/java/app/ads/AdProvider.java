package app.ads;

import animation.AdProviderInfo;

/** The ad network of a unit ("admob" or "mintegral" in the config). */
public enum AdProvider {
    ADMOB,
    MINTEGRAL;

    public static final AdProviderInfo Companion = new AdProviderInfo();
    public static final AdProviderInfo info = Companion;
}
