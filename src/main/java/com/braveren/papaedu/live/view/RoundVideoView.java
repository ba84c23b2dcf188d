/*
 * Draws a live-video view whose children are clipped to a rounded rectangle with 5 dp corners,
 * rebuilt from the measured size on every dispatchDraw. Only the Context constructor gives the
 * view a background drawable and adds a centered camera-off image as its child; the other two
 * constructors leave it bare.
 */
package com.braveren.papaedu.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.utils.DensityUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class RoundVideoView extends TXCloudVideoView {

    public RoundVideoView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.shape_round_black_bg);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.camera_video_off);
        addView(imageView);
    }

    public RoundVideoView(SurfaceView main) {
        super(main);
    }

    public RoundVideoView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clip children to a rounded rectangle
        Path path = new Path();
        // The radius is converted from dp on each draw, so corners keep the same physical size on
        // any screen density.
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                DensityUtils.dp2px(getContext(), 5f),
                DensityUtils.dp2px(getContext(), 5f), Path.Direction.CW);
        canvas.clipPath(path);
        // Clipping has to come before super.dispatchDraw, since only drawing done after clipPath
        // is restricted to the rounded shape.
        super.dispatchDraw(canvas);
    }
}
