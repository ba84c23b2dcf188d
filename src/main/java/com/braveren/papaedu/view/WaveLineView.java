/*
 * Draws three sine lines that drift while running and lie flat when stopped. A self-reposting
 * Runnable advances a shared phase about every 16 ms and invalidates; onDraw rebuilds each line
 * from that phase. The running flag links startAnim, stopAnim and the attach callbacks so at most
 * one frame chain is queued.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.braveren.papaedu.R;

/**
 * 录音时的波形动画：几条相位不同的正弦线持续向左移动
 */
public class WaveLineView extends View {

    private static final int LINE_COUNT = 3;
    /** Phase advance per frame, in radians. */
    private static final float PHASE_STEP = 0.15f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Raising the phase moves each crest toward larger x, as the wave term is sin(4πt -
            // phase).
            phase += PHASE_STEP;
            invalidate();
            postDelayed(this, 16);
        }
    };

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        linePaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
    }

    public void startAnim() {
        // This guard keeps a second call from queueing a second frame chain, which would double
        // the speed.
        if (running) {
            return;
        }
        running = true;
        post(frame);
    }

    public void stopAnim() {
        running = false;
        removeCallbacks(frame);
        // With phase 0 and running false, the redraw shows flat lines.
        phase = 0;
        invalidate();
    }

    /**
     * Stops the animation for good; called when the screen is destroyed.
     */
    public void release() {
        stopAnim();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow removed the queued frame but left running true, so the chain
        // restarts here.
        if (running) {
            removeCallbacks(frame);
            post(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getHeight() / 2f;
        // A still view draws flat lines; a running one draws waves.
        float maxAmplitude = running ? getHeight() / 2f - linePaint.getStrokeWidth() : 0;
        for (int line = 0; line < LINE_COUNT; line++) {
            // Lines get 3/3, 2/3 and 1/3 of the amplitude and alpha 255, 170 and 85; e.g. height
            // 100 and stroke 2 give amplitudes 48, 32 and 16.
            float amplitude = maxAmplitude * (LINE_COUNT - line) / LINE_COUNT;
            float linePhase = phase + line * 0.8f;
            linePaint.setAlpha(255 * (LINE_COUNT - line) / LINE_COUNT);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                // 4πt fits two full waves across the width; points are sampled every 4 px.
                float t = (float) x / width;
                // The envelope keeps both ends of each line at the centre.
                float envelope = (float) Math.sin(Math.PI * t);
                float y = centerY + amplitude * envelope
                        * (float) Math.sin(4 * Math.PI * t - linePhase);
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, linePaint);
        }
    }
}
