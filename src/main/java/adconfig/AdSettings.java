/*
 * Holds the global settings block parsed by AdConfig.parse; intervalSeconds stays null when the
 * JSON gives no interval.
 */
package adconfig;

/** Global ad settings: the minimum seconds between two interstitials, and banner preloading. */
public class AdSettings {
    public Integer intervalSeconds;
    public boolean preloadBanner;

    public AdSettings(Integer intervalSeconds, boolean preloadBanner) {
        this.intervalSeconds = intervalSeconds;
        this.preloadBanner = preloadBanner;
    }
}
