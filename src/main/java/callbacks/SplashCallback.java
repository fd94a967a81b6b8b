package callbacks;

import app.ads.AdLoadListener;

/** Result of an app-open load requested by a screen (the splash, or a reload). */
public interface SplashCallback extends AdLoadListener {
}
