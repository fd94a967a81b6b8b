/*
 * Handles clicks for a language row or its radio button. It holds the row's holder, its
 * LanguageApp and a case number, and on a click passes the language to the holder's
 * onLanguageClick callback. Both switch branches make that same call, so the row and the button
 * report the same way.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.evnelia.drawing.animation.model.LanguageApp;

public final class LanguageClickListener implements View.OnClickListener {

    /**
     * This field holds the case chosen by the creator, not a list position; LanguageAdapter passes
     * 0 for the row and 1 for the radio button.
     */
    public final int position;

    public final LanguageViewHolder adapter;

    public final LanguageApp language;

    public LanguageClickListener(LanguageViewHolder adapter2, LanguageApp language2, int i) {
        this.position = i;
        this.adapter = adapter2;
        this.language = language2;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied into locals before the switch; each branch null-checks them and
        // then invokes the callback with the stored language.
        int i = this.position;
        LanguageApp language2 = this.language;
        LanguageViewHolder adapter2 = this.adapter;

        // 0: whole row clicked, otherwise: radio button clicked
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(language2, "$language");
                adapter2.onLanguageClick.invoke(language2);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(language2, "$language");
                adapter2.onLanguageClick.invoke(language2);

            }
        }
    }
}
