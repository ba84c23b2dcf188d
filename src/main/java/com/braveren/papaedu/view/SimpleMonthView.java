/*
 * Draws each day cell of a month grid for the haibin CalendarView MonthView, with x and y as the
 * cell's top-left corner. onPreviewHook sizes the selection circle from the cell size, and
 * onDrawSelected fills that circle behind a selected day. onDrawScheme puts a small dot near the
 * bottom of a day that has a scheme. onDrawText writes the day number, the month on the first of a
 * month, or 今 for today.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.braveren.papaedu.R;

/**
 * 日历月视图
 */

public class SimpleMonthView extends MonthView {

    private int circleRadius;
    private float dotRadius;
    private int dotSpacing;
    private float padding;
    private Paint schemePaint = new Paint();


    public SimpleMonthView(Context context) {
        super(context);
        // Turns off fake bold on every inherited text paint so labels draw at normal weight.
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

        padding = dpToPx(getContext(), 6);
        dotSpacing = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);
    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpValue dp值
     * @return px值
     */
    private static int dpToPx(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncation: 6 dp at density 2.75 gives
        // 16.5 + 0.5 = 17.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // The integer division runs first, so the radius is always a multiple of 2. Cells of 100
        // by 90 give 90 / 6 = 15, times 2 = 30.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (isSelected(calendar)) {
            // The dot color is the theme color when isSelected(calendar) holds, and a fixed red otherwise.
            schemePaint.setColor(getResources().getColor(R.color.theme_color));
        } else {
            schemePaint.setColor(Color.parseColor("#FFFF6C6C"));
        }
        // The dot sits at the cell's horizontal center, dotSpacing * 4 above the cell bottom. At
        // density 3, 3 dp rounds to 9 px, so the dot is 36 px up, with a 2 dp radius.
        canvas.drawCircle(x + mItemWidth / 2, (y + mItemHeight) - dotSpacing * 4, dotRadius, schemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The selection circle is centered 2 px below the cell center and drawn with
        // mSelectedPaint.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2 + 2, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is measured within a cell, so adding y moves it into this cell's row.
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        String day = String.valueOf(calendar.getDay());

        // When getDay() is 1, the label becomes getMonth() followed by 月. The isCurrentDay() check runs after this, so 今
        // wins over it.
        if (calendar.getDay() == 1) {
            day = calendar.getMonth() + "月";
        }

        if (calendar.isCurrentDay()){
            day = "今";
        }

        // Paint priority is selected first, then scheme, then plain. Within each case, isCurrentDay() takes
        // m.
        if (isSelected) {
            canvas.drawText(day, cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {

            // With a scheme, today uses mCurDayTextPaint, other days of the shown month use
            // mSchemeTextPaint, and days from neighbouring months use mOtherMonthTextPaint. The
            // plain branch below differs only in using mCurMonthTextPaint.
            canvas.drawText(day, cx, baselineY, calendar.isCurrentDay() ?
                    mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint :
                    mOtherMonthTextPaint);

        } else {
            canvas.drawText(day, cx, baselineY,
                    calendar.isCurrentDay() ?
                            mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint :
                                    mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }
}
