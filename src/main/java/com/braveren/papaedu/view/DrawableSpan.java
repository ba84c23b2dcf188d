/*
 * Draws an image span vertically centred on the text's ascent-to-descent band, with width and
 * height taken from the drawable's bounds.
 */
package com.braveren.papaedu.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中对齐的图片Span，图片大小取Drawable的bounds
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Width is bounds.right, so the bounds should start at 0; fm is left unchanged.
        return getDrawable().getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centred on the text line rather than sitting on the baseline.
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Example: baseline 100, ascent -40 and descent 10 give a centre of 85, so a 20 px tall
        // drawable is shifted to 75.
        int centerY = y + (metrics.descent + metrics.ascent) / 2;
        int transY = centerY - drawable.getBounds().bottom / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
