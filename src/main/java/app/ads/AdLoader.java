package app.ads;

import ads.AppOpenManager;
import kotlin.jvm.functions.Function0;

/** Lazy initialisers: 0 the consent helper (ConsentUtils), 2 the app-open loader (AppOpenManager.instance). */
public final class AdLoader implements Function0<Object> {
    public final int kind;

    public AdLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            return AppOpenManager.instance;
        }
        return new ConsentUtils();
    }
}
