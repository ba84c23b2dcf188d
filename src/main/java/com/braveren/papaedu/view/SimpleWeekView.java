package com.braveren.papaedu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.braveren.papaedu.R;

/**
 * Same drawing rules as SimpleMonthView, but for a single row. The callbacks receive only x, so no
 * vertical row offset is added.
 */
public class SimpleWeekView extends WeekView {

    private Paint schemePaint = new Paint();
    private float padding;
    private int dotSpacing;
    private float dotRadius;
    private int circleRadius;

    public SimpleWeekView(Context context) {
        super(context);
        k.setFakeBoldText(false);
        d.setFakeBoldText(false);
        c.setFakeBoldText(false);
        l.setFakeBoldText(false);
        m.setFakeBoldText(false);
        n.setFakeBoldText(false);

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffff0000);

        // This is 7 dp here, against 6 dp in the month view.
        padding = dpToPx(getContext(), 7);
        dotSpacing = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);
    }

    private static int dpToPx(Context context, float dpValue) {
        // Rounds to the nearest px: 3 dp at density 2.75 is 8.25 + 0.5 = 8.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void h() {
        // Integer division happens first: a min of 100 gives 16 * 2 = 32.
        circleRadius = Math.min(r, q) / 6 * 2;
    }

    @Override
    protected void w(Canvas canvas, Calendar calendar, int x) {
        if (e(calendar)) {
            schemePaint.setColor(getResources().getColor(R.color.theme_color));
        } else {
            schemePaint.setColor(Color.parseColor("#FFFF5252"));
        }
        // The dot is drawn dotSpacing * 4 above q, for example 32 px when dotSpacing is 8.
        canvas.drawCircle(x + r / 2, q - dotSpacing * 4, dotRadius, schemePaint);
    }

    @Override
    protected boolean x(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + r / 2, q / 2 + 2, circleRadius, j);
        return true;
    }

    @Override
    protected void y(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = s;
        int cx = x + r / 2;
        String day = String.valueOf(calendar.j());

        // The month label is used when j() is 1. It is overridden by 今 when C() holds, because
        // that check runs later.
        if (calendar.j() == 1) {
            day = calendar.o() + "月";
        }
        if (calendar.C()){
            day = "今";
        }

        if (isSelected) {
            canvas.drawText(day, cx, baselineY, l);
        } else if (hasScheme) {
            canvas.drawText(day, cx, baselineY, calendar.C() ?
                    m : calendar.D() ?
                    k :
                    k);

        } else {
            canvas.drawText(day, cx, baselineY,
                    calendar.C() ?
                            m :
                            calendar.D() ? c :
                                    c);
        }
    }
}
