// Replacement for the sticker library (not served here): a sticker showing text with a TextPaint.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Text drawn with {@link #getPaint()} (colour, typeface, size). Call {@link #resizeText()} after
 * changing the text or the paint, so the sticker's box fits the text again.
 */
public class TextSticker extends Sticker {

    private static final float TEXT_SIZE_SP = 40f;
    private static final float MAX_WIDTH_DP = 320f;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float maxWidth;
    private String text = "";
    private StaticLayout layout;

    public TextSticker(Context context) {
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
        maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAX_WIDTH_DP,
                context.getResources().getDisplayMetrics());
    }

    public TextPaint getPaint() {
        return paint;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        layout = null;
    }

    /** Lays the text out again (wrapping long lines) and sizes the box to it. */
    public TextSticker resizeText() {
        float widest = 1f;
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, paint.measureText(line));
        }
        int width = (int) Math.ceil(Math.min(widest, maxWidth));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(true)
                .build();
        return this;
    }

    private StaticLayout layout() {
        if (layout == null) {
            resizeText();
        }
        return layout;
    }

    @Override
    public int getWidth() {
        return layout().getWidth();
    }

    @Override
    public int getHeight() {
        return Math.max(1, layout().getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        layout().draw(canvas);
    }
}
