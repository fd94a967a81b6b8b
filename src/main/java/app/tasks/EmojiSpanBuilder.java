/*
 * Attaches one f0_2 span per accepted range and creates the wrapper lazily from the first sequence
 * seen. getSpannable returns null if no span was added and none was passed in.
 */
package app.tasks;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * Processing code of CharSequence and generating emoji spans.
 */
public final class EmojiSpanBuilder implements EmojiSpanHandler {

    public ExportFramesCoroutine spannable;
    public final je.e_2 compat;

    public EmojiSpanBuilder(ExportFramesCoroutine spannable, je.e_2 compat) {
        this.spannable = spannable;
        this.compat = compat;
    }

    @Override
    public final boolean appendSpan(CharSequence sequence, int start, int end, BrushCallback item) {
        // Items with 4 set in c return true without a span or a wrapper being made.
        if ((item.c & 4) > 0)
            return true;

        if (spannable == null)
            spannable = new ExportFramesCoroutine(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));

        compat.getClass();
        spannable.setSpan(new f0_2(item), start, end, 33);
        return true;
    }

    @Override
    public final Object getSpannable() {
        return spannable;
    }

}
