package app.ads;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The lazy initialisers of AdManager's managers: 0 InterstitialAds, 1 BannerLoader, 2 SplashCache,
 * 3 RewardAdManager, 4 RewardedInterstitialLoader; 5 and 6 hold nothing.
 */
public final class ManagerProvider implements Function0<Object> {
    public final Context context;
    public final int kind;

    public ManagerProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new InterstitialAds(context);
            case 1:
                return new BannerLoader(context);
            case 2:
                return new SplashCache();
            case 3:
                return new RewardAdManager(context);
            case 4:
                return new RewardedInterstitialLoader(context);
            default:
                return Unit.INSTANCE;
        }
    }
}
