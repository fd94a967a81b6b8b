/*
 * Exposes every Language enum constant, in declaration order, as a fixed-size list.
 */
package app.animation.screens;

import com.norridor.data.model.Language;

import java.util.Arrays;
import java.util.List;

public abstract class LanguageList {
    public static final List<Language> languages = Arrays.asList(Language.values());
}
