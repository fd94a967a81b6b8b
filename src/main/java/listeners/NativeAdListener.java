/*
 * Lets a native unit hand back its loaded ad or ask for the next unit.
 */
package listeners;

/** Load result of one native unit: the loaded ad, or a failure (try the group's next unit). */
public interface NativeAdListener {
    void onAdLoaded(NativeAd nativeAd);

    void tryNext();
}
