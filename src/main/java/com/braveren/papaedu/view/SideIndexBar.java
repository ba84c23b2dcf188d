/*
 * Draws a vertical strip of index labels and turns touches on it into index selections for a list.
 * The labels start as the built-in letters and can be replaced with setmIndexItems. onSizeChanged
 * splits the view height into equal rows and centers them, onDraw places each label in its row,
 * and onTouchEvent maps the finger's Y position to a row. While a finger is down, the chosen row
 * is highlighted, shown in the optional overlay TextView and passed to the listener. Lifting or
 * cancelling the touch clears the highlight and hides the overlay.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.braveren.papaedu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 侧边索引栏
 */
public class SideIndexBar extends View {

    private List<String> indexItems;
    private Paint normalPaint;
    private Paint selectedPaint;
    private int normalColor;
    private int selectedColor;
    private int textSize;
    private int viewHeight;
    private int viewWidth;
    private float itemHeight; //每个item的高度
    private float offsetY; //Y坐标的偏移量
    /**
     * -1 means nothing is touched, so no label is drawn with selectedPaint.
     */
    private int selectedIndex = -1; //用于记录当前选中的索引位置
    private TextView overlayView; //触摸时显示当前索引的文本
    private IndexListener listener;
    /**
     * A height change of exactly this size is treated as the navigation bar appearing or
     * disappearing. The value is 0 until setNavigationBarHeight is called.
     */
    private int navigationBarHeight;
    // 索引项
    private static final String[] indexLetters = {
            "热门", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M",
            "N", "P", "R", "S", "T", "W", "X", "Y", "Z"};

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        indexItems = new ArrayList<>();
        indexItems.addAll(Arrays.asList(indexLetters));

        TypedValue indexBarTextSizeValue = new TypedValue();
        // Only resourceId is read from each resolved attribute, so the theme must define the text
        // size and both colors as resource references.
        context.getTheme().resolveAttribute(R.attr.cpIndexBarTextSize, indexBarTextSizeValue, true);
        textSize = context.getResources().getDimensionPixelSize(indexBarTextSizeValue.resourceId);

        TypedValue normalColorValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cpIndexBarNormalTextColor, normalColorValue, true);
        normalColor = ContextCompat.getColor(context, normalColorValue.resourceId);

        TypedValue selectedColorValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cpIndexBarSelectedTextColor, selectedColorValue, true);
        selectedColor = ContextCompat.getColor(context, selectedColorValue.resourceId);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedColor);
    }

    public SideIndexBar setOnIndexChangeListener(IndexListener listener) {
        this.listener = listener;
        return this;
    }

    public SideIndexBar setOverlayView(TextView textView) {
        overlayView = textView;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < indexItems.size(); i++) {
            String text = indexItems.get(i);
            // Both paints share one text size, so the metrics and width from normalPaint also fit
            // labels drawn with selectedPaint.
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
            float x = (viewWidth - normalPaint.measureText(text)) / 2;
            // y is the baseline that centers the glyph box in row i: row center, plus half the box
            // height, minus the descent, plus the row's top and offsetY. Example: itemHeight 54,
            // top -30, bottom 8, i 0 and offsetY 6 give 27 + 19 - 8 + 0 + 6 = 44.
            float y = itemHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + (itemHeight * i) + offsetY;

            canvas.drawText(text, x, y, i == selectedIndex ? selectedPaint : normalPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = getWidth();
        // A change equal to the navigation bar height takes the new height. Any other change keeps
        // the larger of the new and old heights, so a shrinking view keeps its row layout. With
        // navigationBarHeight 0 and an unchanged height, the first branch applies.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            viewHeight = h;
        } else {
            viewHeight = Math.max(getHeight(), oldh);
        }

        // viewHeight and the list size are both ints, so the division is done in integers before
        // widening: 1200 px over 22 labels gives 54, not 54.5.
        itemHeight = viewHeight / indexItems.size();

        // Splits the pixels left over by that rounding above and below the rows: (1200 - 54 * 22)
        // / 2 = 6 px above the first row.
        offsetY = (viewHeight - itemHeight * indexItems.size()) / 2;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        performClick();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                float moveY = event.getY();
                int maxSize = indexItems.size();
                // Y is divided by the row height and then clamped, so touches above or below the
                // strip pick the first or last label. Example: Y 130 with itemHeight 54 gives row
                // 2.
                int index = (int) (moveY / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= maxSize) {
                    index = maxSize - 1;
                }
                // Without a listener nothing is selected or highlighted. The listener fires only
                // when the row differs from the last one, so holding a finger on one row does not
                // repeat callbacks.
                if (listener != null && (index >= 0 && index < maxSize) && (index != selectedIndex)) {
                    selectedIndex = index;
                    if (overlayView != null) {
                        overlayView.setVisibility(VISIBLE);
                        overlayView.setText(indexItems.get(index));
                    }
                    listener.onIndexChanged(indexItems.get(index), index);
                    invalidate();
                }
                // Returning true for every action keeps this view receiving the MOVE and UP events
                // of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                if (overlayView != null) {
                    overlayView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public void setmIndexItems(List<String> mIndexItems) {
        // An empty list is ignored and the current labels stay.
        if (mIndexItems.isEmpty()) {
            return;
        }
        this.indexItems.clear();
        this.indexItems.addAll(mIndexItems);
        // Uses the height from the last onSizeChanged and caps each row at twice the text size.
        // With offsetY set to 0 the rows stack from the top. A later onSizeChanged recomputes
        // both, without the cap.
        itemHeight = viewHeight / mIndexItems.size();
        if (itemHeight > textSize * 2) {
            itemHeight = textSize * 2;
        }
        offsetY = 0;
        invalidate();
    }

    public interface IndexListener {
        void onIndexChanged(String letter, int position);
    }
}
