package animation;

import app.ads.AdProvider;

/** AdProvider's companion: the provider named by a config value. */
public final class AdProviderInfo {
    public AdProvider fromValue(String value) {
        return ProviderResolver.fromValue(value);
    }
}
