/*
 * Draws each day cell of the haibin CalendarView WeekView, a single row, in the same style as
 * SimpleMonthView: a filled circle for a selected day, a colored dot for a scheme, and labels
 * showing the month on the first and 今 for today. Cells are placed by x only, so every vertical
 * position is measured from the top of the view. Unlike the month view, this view never uses
 * mOtherMonthTextPaint. Days outside the current month share the scheme or current-month paint.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.braveren.papaedu.R;

public class SimpleWeekView extends WeekView {

    private Paint schemePaint = new Paint();
    private float padding;
    private int dotSpacing;
    private float dotRadius;
    private int circleRadius;

    public SimpleWeekView(Context context) {
        super(context);
        // Same un-bolding of the inherited paints as the month view. padding is 7 dp here instead
        // of 6.
        mSchemeTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurDayLunarTextPaint.setFakeBoldText(false);

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffff0000);

        padding = dpToPx(getContext(), 7);
        dotSpacing = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);
    }

    /**
     * Rounds dp to the nearest pixel: 3 dp at density 2.625 gives 7.875 + 0.5 = 8.375, which
     * truncates to 8.
     */
    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // The radius is min(cell width, height) / 6 * 2, with the integer division first. A cell
        // of 84 by 120 gives 14 * 2 = 28.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The dot takes the theme color on a selected day and a fixed red on any other day.
        if (isSelected(calendar)) {
            schemePaint.setColor(getResources().getColor(R.color.theme_color));
        } else {
            schemePaint.setColor(Color.parseColor("#FFFF5252"));
        }
        // With no y offset, the dot sits dotSpacing * 4 above mItemHeight, which is the bottom of
        // the single row.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - dotSpacing * 4, dotRadius, schemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2 + 2, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is used unchanged because the week row starts at y 0.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        String day = String.valueOf(calendar.getDay());

        // The month label is used when getDay() is 1. It is overridden by 今 when isCurrentDay() holds, because
        // that check runs later.
        if (calendar.getDay() == 1) {
            day = calendar.getMonth() + "月";
        }
        if (calendar.isCurrentDay()){
            day = "今";
        }

        if (isSelected) {
            canvas.drawText(day, cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Both month branches pick mSchemeTextPaint, so with a scheme every day except today
            // draws alike. The plain branch likewise uses mCurMonthTextPaint for every day except
            // today.
            canvas.drawText(day, cx, baselineY, calendar.isCurrentDay() ?
                    mCurDayTextPaint : calendar.isCurrentMonth() ?
                    mSchemeTextPaint :
                    mSchemeTextPaint);

        } else {
            canvas.drawText(day, cx, baselineY,
                    calendar.isCurrentDay() ?
                            mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint :
                                    mCurMonthTextPaint);
        }
    }
}
