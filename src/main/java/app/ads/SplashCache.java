package app.ads;

import java.util.HashMap;

/** Splash ads kept by key ("splash") outside the interstitial pool. */
public final class SplashCache {
    public final HashMap<String, Object> entries = new HashMap<>();
}
