// Stand-in for haibin CalendarView's MonthView (com.haibin:calendarview, not served here): one
// month as six rows of days; the app's subclass draws each day through the hooks below.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    /**
     * Every month gets six rows in this stub. Through month_view_show_mode, the library can
     * instead show only the current month's days or fit the number of rows to the month.
     */
    static final int LINE_COUNT = 6;

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) return;
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        updateCurrentItem();
        int d = 0;
        for (int i = 0; i < LINE_COUNT; i++) {
            for (int j = 0; j < 7; j++) {
                draw(canvas, mItems.get(d), j * mItemWidth + getPaddingLeft(), i * mItemHeight, d == mCurrentItem);
                d++;
            }
        }
    }

    private void draw(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        onLoopStart(x, y);
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean isDrawSelected = false;
            if (isSelected) isDrawSelected = onDrawSelected(canvas, calendar, x, y, true);
            if (isDrawSelected || !isSelected) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mCalendarView.schemeThemeColor);
                onDrawScheme(canvas, calendar, x, y);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    @Override
    Calendar getIndex(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) return null;
        int column = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) (y / mItemHeight);
        if (column < 0 || column > 6 || row < 0 || row >= LINE_COUNT) return null;
        return mItems.get(row * 7 + column);
    }

    /** Called for every day before it is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selection; returning true lets the scheme be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
