// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.utils.RoundBackGroundColorSpan (TUIKit is a
// source module nobody publishes): draws its text in one colour on a rounded background of another.
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Adds half the text size as padding on each side and uses that half size as the corner radius.
 * For example, text 40 px wide at size 20 takes 60 px. The paint's colour is restored after
 * drawing.
 */
public class RoundBackGroundColorSpan extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;

    public RoundBackGroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (paint.measureText(text, start, end) + paint.getTextSize());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int color = paint.getColor();
        float padding = paint.getTextSize() / 2;
        float width = paint.measureText(text, start, end) + padding * 2;
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), padding, padding, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(color);
    }
}
