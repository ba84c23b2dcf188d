/*
 * Draws up to four drawables, one per side, close around the text itself rather than at the view
 * edges, and keeps text and images centered as one group. The constructor and the setters fill
 * three parallel arrays, indexed by LEFT, TOP, RIGHT and BOTTOM, with each drawable and its pixel
 * width and height. onDraw first shifts the canvas through translateForDrawables and lets the
 * TextView draw its centered text. It then places each drawable from the view center, half the
 * text size and the compound drawable padding, on the same shifted canvas, so text and images move
 * together.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.braveren.papaedu.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrawableTextView extends AppCompatTextView {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LEFT, TOP, RIGHT, BOTTOM})
    public @interface DrawGravity {
    }

    /**
     * Indices into drawables, drawableWidths and drawableHeights; DrawGravity limits setDrawable's
     * argument to these four values.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /**
     * A slot is drawn only when its drawable is non-null, at the size held in the matching width
     * and height slots.
     */
    private Drawable[] drawables = new Drawable[4];
    private int[] drawableWidths = new int[4];
    private int[] drawableHeights = new int[4];

    public DrawableTextView(Context context, AttributeSet attrs) {
        // Passes textViewStyle as the default style, so the view keeps the theme's standard
        // TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置文本居中
        setGravity(Gravity.CENTER);

        //获取并保存四个方向的Drawable和它的宽高
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        drawables[LEFT] = a.getDrawable(R.styleable.DrawableTextView_drawableLeftCompat);
        drawables[TOP] = a.getDrawable(R.styleable.DrawableTextView_drawableTopCompat);
        drawables[RIGHT] = a.getDrawable(R.styleable.DrawableTextView_drawableRightCompat);
        drawables[BOTTOM] = a.getDrawable(R.styleable.DrawableTextView_drawableBottomCompat);

        // Sizes default to 0 when an attribute is missing, which gives that drawable empty bounds.
        drawableWidths[LEFT] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableLeftCompatWidth, 0);
        drawableWidths[TOP] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableTopCompatWidth, 0);
        drawableWidths[RIGHT] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableRightCompatWidth, 0);
        drawableWidths[BOTTOM] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableBottomCompatWidth, 0);

        drawableHeights[LEFT] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableLeftCompatHeight, 0);
        drawableHeights[TOP] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableTopCompatHeight, 0);
        drawableHeights[RIGHT] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableRightCompatHeight, 0);
        drawableHeights[BOTTOM] = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableBottomCompatHeight, 0);

        a.recycle();
    }

    /**
     * 位移画布使视图居中
     * 当视图的四个方向只有一个方向有drawable时，文本为了居中要向该存在的drawable方向移动一半的距离，
     * 该距离值就是drawable的 有效高度|宽度 值+{@link #getCompoundDrawablePadding()} 的一半。
     * <p>
     * 当有两个相对的方向都存在drawable时，文本只按两侧drawable尺寸之差的一半偏移，{@link #getCompoundDrawablePadding()} 值不参与计算。
     * <p>
     * 当有两个相邻的方向都存在drawable时，那么文本就要向两个边的中间移动，同样也是移动一半的距离。
     *
     * @param canvas        画布
     * @param drawablePadding drawable间距
     */
    private void translateForDrawables(Canvas canvas, int drawablePadding) {
        // An offset stays 0 when its axis has no drawable, which leaves the text exactly centered
        // on that axis.
        int dx = 0, dy = 0;
        //处理x轴
        if (drawables[LEFT] != null && drawables[RIGHT] != null) {
            //如果左右都有
            dx = (drawableWidths[LEFT] - drawableWidths[RIGHT]) / 2;
        } else {
            // Example with only a left drawable 40 px wide and padding 10: dx = 25. onDraw then
            // puts the image at cx - 10 - tw - 40, so the whole image-plus-text group is centered.
            if (drawables[LEFT] != null) {
                //只有左边有
                dx = (drawableWidths[LEFT] + drawablePadding) / 2;
            } else if (drawables[RIGHT] != null) {
                //只有右边有
                dx = -(drawableWidths[RIGHT] + drawablePadding) / 2;
            }
        }
        //处理y轴
        if (drawables[TOP] != null && drawables[BOTTOM] != null) {
            //如果上下都有
            dy = (drawableHeights[TOP] - drawableHeights[BOTTOM]) / 2;
        } else {
            if (drawables[TOP] != null) {
                //只有上边有
                dy = (drawableHeights[TOP] + drawablePadding) / 2;
            } else if (drawables[BOTTOM] != null) {
                //只有下边有
                dy = -(drawableHeights[BOTTOM] + drawablePadding) / 2;
            }
        }

        // This shift is not undone here, so onDraw draws both the text and its drawables on the
        // same translated canvas.
        canvas.translate(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int drawablePadding = getCompoundDrawablePadding();
        //移动画布
        translateForDrawables(canvas, drawablePadding);
        // The centers below come from the view's size and padding, and the half-width tw is
        // measured from the text, or from the hint when the text is empty.
        super.onDraw(canvas);

        //水平的中心坐标
        float cx = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        //竖直方向的中心坐标
        float cy = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        //文本宽度的一半
        float tw = getPaint().measureText((TextUtils.isEmpty(String.valueOf(getText())) ? (getHint() == null ? "" : getHint()) : getText()).toString()) / 2;
        //文本高度的一半
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // th is half the line height from ascent to descent; the top and bottom images sit this
        // far plus the padding from the center.
        float th = (fontMetrics.descent - fontMetrics.ascent) / 2;

        // 绘制左侧图片
        if (drawables[LEFT] != null) {
            // The left image ends drawablePadding before the text's left end at cx - tw and is
            // centered vertically on cy; the right image mirrors this after cx + tw.
            int left = (int) (cx - drawablePadding - tw - drawableWidths[LEFT]), top = (int) (cy - drawableHeights[LEFT] / 2);
            drawables[LEFT].setBounds(left, top, left + drawableWidths[LEFT], top + drawableHeights[LEFT]);
            // save/restore around each draw keeps any canvas change a drawable makes from reaching
            // the next one.
            canvas.save();
            drawables[LEFT].draw(canvas);
            canvas.restore();
        }

        // 绘制右侧图片
        if (drawables[RIGHT] != null) {
            int left = (int) (cx + tw + drawablePadding), top = (int) (cy - drawableHeights[RIGHT] / 2);
            drawables[RIGHT].setBounds(left, top, left + drawableWidths[RIGHT], top + drawableHeights[RIGHT]);
            canvas.save();
            drawables[RIGHT].draw(canvas);
            canvas.restore();
        }

        // 绘制顶部图片
        if (drawables[TOP] != null) {
            // The top image's bottom edge sits at cy - th - padding, so setBounds extends it
            // upward by its height; the bottom image starts at cy + th + padding.
            int left = (int) (cx - drawableWidths[TOP] / 2), top = (int) (cy - th - drawablePadding);
            drawables[TOP].setBounds(left, top - drawableHeights[TOP], left + drawableWidths[TOP], top);
            canvas.save();
            drawables[TOP].draw(canvas);
            canvas.restore();
        }

        // 绘制底部图片
        if (drawables[BOTTOM] != null) {
            int left = (int) (cx - drawableWidths[BOTTOM] / 2), top = (int) (cy + th + drawablePadding);
            drawables[BOTTOM].setBounds(left, top, left + drawableWidths[BOTTOM], top + drawableHeights[BOTTOM]);
            canvas.save();
            drawables[BOTTOM].draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 设置某个方向的drawable，并且指定该drawable的宽高
     *
     * @param gravity        哪个方向
     * @param drawable       设置的drawable
     * @param width          drawable的宽度
     * @param height         drawable的高度
     */
    public void setDrawable(@DrawGravity int gravity, Drawable drawable, int width, int height) {
        // gravity must be 0 to 3, or the array access throws; postInvalidate schedules a redraw
        // and may be called off the UI thread.
        this.drawables[gravity] = drawable;
        this.drawableWidths[gravity] = width;
        this.drawableHeights[gravity] = height;
        postInvalidate();
    }

    /**
     * 一次设置所有方向的drawables
     * @param drawables 待设置的drawables
     * @param widths    drawables的width
     * @param heights   drawables的height
     */
    public void setDrawables(Drawable[] drawables, int[] widths, int[] heights) {
        // Incomplete input is ignored without error, and the current drawables stay unchanged.
        if (drawables == null || drawables.length < 4) {
            return;
        }
        if (widths == null || widths.length < 4) {
            return;
        }

        if (heights == null || heights.length < 4) {
            return;
        }

        // The caller's arrays are stored directly, so later edits to them change what the next
        // draw shows.
        this.drawables = drawables;
        this.drawableWidths = widths;
        this.drawableHeights = heights;

        postInvalidate();
    }
}
