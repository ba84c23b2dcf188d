/*
 * Draws a circular progress indicator: a grey ring, and over it a theme-coloured arc whose sweep
 * is the progress share of 360 degrees, so progress 25 sweeps 90 degrees. setProgress clamps the
 * value and invalidates. onDraw recomputes the largest centred square inside the padding on every
 * draw. Both strokes are 2 dp wide.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.braveren.papaedu.R;

/**
 * 圆形进度条，进度0-100，用于下载进度
 */
public class CompletedView extends View {

    private static final int MAX_PROGRESS = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 2 dp in pixels: at density 3 the strokes are 6 px wide.
        float strokeWidth = 2 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(Color.parseColor("#FFE5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps give the arc rounded ends; the grey ring has none.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
    }

    public int getProgress() {
        return progress;
    }

    /**
     * @param progress percent from 0 to 100; values outside are clamped
     */
    public void setProgress(int progress) {
        // Clamped to the range: -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by half the stroke width, because a stroke is centred on its
        // outline and would otherwise be clipped at the square's edges.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square on the longer axis: in a 200×100 view with no padding, size is 100,
        // left is 50 and top is 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(arcRect, ringPaint);
        // The arc starts at 12 o'clock and runs clockwise.
        canvas.drawArc(arcRect, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
