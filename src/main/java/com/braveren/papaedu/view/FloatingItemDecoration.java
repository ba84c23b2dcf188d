/*
 * Adds group headers and dividers to a vertical RecyclerView list, driven by a map from item
 * position to title. getItemOffsets reserves headerHeight above each titled item and dividerHeight
 * above the rest. onDraw paints a header band or a divider into that space. onDrawOver pins the
 * header of the first visible item's group to the top of the list and pushes it up as the next
 * group arrives. Headers take no space until setTitleHeight is called, since headerHeight starts
 * at 0.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "FloatingItemDecoration";
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private int dividerHeight;
    private int dividerWidth;
    /**
     * Keys are the positions where a new group begins.
     */
    private Map<Integer, String> titles = new HashMap<>();
    private Context context;
    private Paint textPaint;
    private Paint bgPaint;

    private float fontHeight;
    private float textBottom;

    private int textColor = AppConfig.GREEN_COLOR;
    private int textSize = 12;
    private int textMarginLeft = 15;
    private int backgroundColor = Color.parseColor("#F1FBF7");

    //显示悬浮Header
    private boolean showFloatingHeader = true;
    private int headerHeight;

    public FloatingItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        // Requires the theme to define listDivider.
        dividerHeight = divider.getIntrinsicHeight();
        dividerWidth = divider.getIntrinsicWidth();
        initPaint(context);
    }

    public FloatingItemDecoration(Context context, @ColorInt int color,
                                  @Dimension float width, @Dimension float height) {
        divider = new ColorDrawable(color);
        // Width and height arrive in dp and are converted to pixels; only the height is used for
        // spacing and drawing.
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
        initPaint(context);
    }

    public FloatingItemDecoration(Context context, @DrawableRes int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
        dividerHeight = divider.getIntrinsicHeight();
        dividerWidth = divider.getIntrinsicWidth();
        initPaint(context);
    }

    public FloatingItemDecoration(Context context, @ColorInt int textColor, @ColorInt int backgroundColor, @Dimension int textSize) {

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = new ColorDrawable(Color.WHITE);
        a.recycle();
        // A ColorDrawable has no intrinsic size (-1), so the max makes the divider height 0 and
        // the headers sit flush against their items.
        dividerHeight = Math.max(0, divider.getIntrinsicHeight());
        dividerWidth = divider.getIntrinsicWidth();
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.textSize = textSize;
        initPaint(context);

    }

    /**
     * Walks back to the nearest group start. With titles {0: A, 5: B}, position 3 gives A and 7
     * gives B, and a list whose first key is above 0 gives null for earlier positions.
     */
    private String findTitle(int firstVisiblePos) {
        for (int i = firstVisiblePos; i >= 0; i--) {
            if (titles.containsKey(i)) {
                return titles.get(i);
            }
        }
        return null;
    }

    /**
     * Must run after textColor, backgroundColor and textSize are set, because the paints read them
     * here; textSize is taken as sp.
     */
    private void initPaint(Context mContext) {
        this.context = mContext;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, mContext.getResources().getDisplayMetrics()));
        textPaint.setColor(textColor);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        fontHeight = fontMetrics.bottom - fontMetrics.top;
        textBottom = fontMetrics.bottom;

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(backgroundColor);
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!titles.containsKey(layoutParams.getViewLayoutPosition())) {
                // The divider fills the gap getItemOffsets left above the child, just outside its
                // top margin.
                int top = child.getTop() - layoutParams.topMargin - dividerHeight;
                int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else {
                int top = child.getTop() - layoutParams.topMargin - headerHeight;
                // The band stops dividerHeight short of the child, leaving that strip unpainted
                // between header and item.
                int bottom = top + headerHeight - dividerHeight;

                c.drawRect(left, top, right, bottom, bgPaint);
                float textLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textMarginLeft, context.getResources().getDisplayMetrics());
                // Centers the font box in the band. With band bottom 100, headerHeight 40,
                // fontHeight 20 and textBottom 4, the baseline is 100 - 10 - 4 = 86, then it is
                // moved down by half the divider height using integer division.
                float textY = bottom - (headerHeight - fontHeight) / 2 - textBottom;
                c.drawText(titles.get(layoutParams.getViewLayoutPosition()), textLeft, textY + dividerHeight / 2, textPaint);
            }
        }
    }

    public void setTitles(Map<Integer, String> titles) {
        // Entries are copied, so later edits to the caller's map have no effect until setTitles is
        // called again.
        this.titles.clear();
        this.titles.putAll(titles);
    }

    public void setShowFloatingHeader(boolean showFloatingHeader) {
        this.showFloatingHeader = showFloatingHeader;
    }

    public void setTitleHeight(int titleHeight) {
        this.headerHeight = titleHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The adapter position is matched against the title keys to choose the size of the gap
        // above the item.
        int position = parent.getChildViewHolder(view).getAdapterPosition();

        if (titles.containsKey(position)) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, dividerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!showFloatingHeader) {
            return;
        }
        // Requires a LinearLayoutManager; -1 means no item is visible, so nothing is drawn.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos == -1) {
            return;
        }
        String title = findTitle(pos);

        if (TextUtils.isEmpty(title)) {
            return;
        }
        boolean flag = false;
        // The header is pushed only when the next position starts a different group.
        if (findTitle(pos + 1) != null && !title.equals(findTitle(pos + 1))) {
            View child = parent.findViewHolderForLayoutPosition(pos).itemView;
            // When the current group's last item ends above the header's bottom, the canvas moves
            // up by the overlap. With headerHeight 40, child top -20 and height 50, the bottom is
            // at 30, so the header moves up 10 pixels.
            if (child.getTop() + child.getMeasuredHeight() < headerHeight) {
                c.save();
                flag = true;
                c.translate(0, child.getTop() + child.getMeasuredHeight() - headerHeight);
            }
        }

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int bottom = top + headerHeight - dividerHeight;

        c.drawRect(left, top, right, bottom, bgPaint);
        float textLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textMarginLeft, context.getResources().getDisplayMetrics());
        float textY = bottom - (headerHeight - fontHeight) / 2 - textBottom;
        c.drawText(title, textLeft, textY + dividerHeight / 2, textPaint);
        // Pairs with the save above, which is made only when the canvas was translated.
        if (flag) {
            c.restore();
        }
    }
}
