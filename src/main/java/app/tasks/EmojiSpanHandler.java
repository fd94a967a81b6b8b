package app.tasks;

/**
 * Simple interface for emoji processing steps.
 */
public interface EmojiSpanHandler {

    /**
     * EmojiSpanBuilder always returns true.
     */
    boolean appendSpan(CharSequence sequence, int start, int end, BrushCallback text);

    Object getSpannable();

}
