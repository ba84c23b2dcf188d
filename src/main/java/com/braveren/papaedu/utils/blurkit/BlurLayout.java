/*
 * Lays its children over a blurred copy of the activity's screen. It draws the decor view into a
 * small bitmap, blurs that bitmap in place with a two-pass box blur, and sets it as its own
 * background. startBlur turns blurring on and captures at once. While blurring is on, each
 * invalidate call captures again. pauseBlur only stops later captures and leaves the last
 * background in place. The capturing flag makes this layout skip drawing itself while the decor
 * view is drawn into the bitmap, so its own background and children stay out of the copy.
 */
package com.braveren.papaedu.utils.blurkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 毛玻璃背景: while started, shows a blurred copy of the activity's screen behind its children.
 */
public class BlurLayout extends FrameLayout {

    /** The screen is copied at this fraction of its size before blurring. */
    private static final float DOWNSCALE = 0.12f;
    /**
     * Radius is in pixels of the downscaled bitmap, so each pass averages up to 7 pixels per line.
     */
    private static final int RADIUS = 3;

    private boolean blurring;
    /**
     * Set while updateBlur runs from invalidate, so an invalidate call made during the update does
     * not start another one.
     */
    private boolean updating;
    private boolean capturing;

    public BlurLayout(Context context) {
        super(context);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startBlur() {
        blurring = true;
        updateBlur();
    }

    public void pauseBlur() {
        blurring = false;
    }

    /**
     * Takes a new copy of the screen while started.
     */
    @Override
    public void invalidate() {
        if (blurring && !updating) {
            updating = true;
            updateBlur();
            updating = false;
        }
        super.invalidate();
    }

    private void updateBlur() {
        Activity activity = activityOf(getContext());
        if (activity == null) {
            return;
        }
        View screen = activity.getWindow().getDecorView();
        // A 1080×1920 screen gives a 129×230 bitmap. Before the first layout the size is 0, and
        // the check below returns without capturing.
        int width = (int) (screen.getWidth() * DOWNSCALE);
        int height = (int) (screen.getHeight() * DOWNSCALE);
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas fits the full-size drawing of the screen into the small bitmap.
        canvas.scale(DOWNSCALE, DOWNSCALE);
        capturing = true;
        try {
            screen.draw(canvas);
        } finally {
            // The flag is reset in finally, so an exception while drawing cannot leave this layout
            // hidden for good.
            capturing = false;
        }
        boxBlur(bitmap, RADIUS);
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (capturing) {
            return;
        }
        super.dispatchDraw(canvas);
    }

    private static Activity activityOf(Context context) {
        // Unwraps context wrappers until an Activity is found; an application context ends the
        // loop with null, and then no blur is taken.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Averages each pixel with its neighbours within radius, first along rows, then columns.
     */
    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // The first pass walks each of the h rows with step 1, and rows start w apart. The second
        // pass reads the row-blurred result down each of the w columns with step w and writes back
        // into pixels, which is then copied into the bitmap.
        blurPass(pixels, out, w, h, radius, 1, w);
        blurPass(out, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Near an edge the window is cut off and n counts only the pixels inside it. With
                // radius 3, pixel 0 averages pixels 0–3 (n = 4), while a middle pixel averages 7.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift gives alpha as 0–255; a signed shift would make high
                    // alpha negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates each average, so the result can be darker by up to
                // one step per channel.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
