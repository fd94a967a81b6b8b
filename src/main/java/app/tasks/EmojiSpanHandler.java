package app.tasks;

/**
 * Simple interface for emoji processing steps.
 */
public interface EmojiSpanHandler {

    /**
     * EmojiSpanBuilder always returns true.
     */
    boolean appendSpan(CharSequence sequence, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer text);

    Object getSpannable();

}
