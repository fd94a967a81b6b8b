package animation;

import app.ads.AdProvider;

/** Maps a unit's provider value to AdProvider; null for an unknown provider. */
public final class ProviderResolver {
    private ProviderResolver() {
    }

    public static AdProvider fromValue(String value) {
        for (AdProvider provider : AdProvider.values()) {
            if (provider.name().equalsIgnoreCase(value)) {
                return provider;
            }
        }
        return null;
    }
}
