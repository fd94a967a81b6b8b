package app.animation.screens;

import com.norridor.data.model.Language;

public abstract class LanguageList {
    /**
     * Built once at class initialization from all Language enum values.
     */
    public static final rk.b_2 languages = dd.g_2.E(Language.values());
}
