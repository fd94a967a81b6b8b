package app.ads;

/** Result of an app-open ad load (the loaded AppOpenAd, or the error). */
public interface AdLoadListener extends ResultCallback {
}
