package com.braveren.papaedu.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * 带圆角背景色的文字标签，如课程分类、直播/视频标签
 */
public class ColorTagSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;
    /** Text size in px, converted from the sp given to the constructor. */
    private final float textSize;
    /** Corner radius in px, converted from the dp given to the constructor. */
    private final float radius;
    private final float padding;
    private int width;

    /**
     * @param textSize text size in sp; the corners get a 2 dp radius
     */
    public ColorTagSpan(int backgroundColor, int textColor, int textSize) {
        this(backgroundColor, textColor, textSize, 2);
    }

    /**
     * @param textSize text size in sp
     * @param radius   corner radius in dp
     */
    public ColorTagSpan(int backgroundColor, int textColor, int textSize, int radius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                Resources.getSystem().getDisplayMetrics());
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                Resources.getSystem().getDisplayMetrics());
        this.padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                Resources.getSystem().getDisplayMetrics());
    }

    private Paint tagPaint(Paint paint) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        return tagPaint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        width = (int) Math.ceil(tagPaint(paint).measureText(text, start, end) + 2 * padding);
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Paint tagPaint = tagPaint(paint);
        Paint.FontMetrics metrics = tagPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // The tag is centred on the line, whatever the size of the text around it.
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - textHeight / 2f, x + width, centerY + textHeight / 2f);

        tagPaint.setColor(backgroundColor);
        tagPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, radius, radius, tagPaint);

        tagPaint.setColor(textColor);
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, start, end, x + padding, baseline, tagPaint);
    }
}
