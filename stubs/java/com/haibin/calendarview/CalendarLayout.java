// Stand-in for haibin CalendarView's CalendarLayout (com.haibin:calendarview, not served here): holds
// the CalendarView over a content view; dragging up shrinks the calendar to its week view and
// dragging down (with the content at its top) expands it to the month view. Once set up, it tells
// the view-change listener which view it shows.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private static final int STATUS_SHRINK = 1;
    private static final int MODE_BOTH_MONTH_WEEK_VIEW = 0;
    private static final int MODE_ONLY_WEEK_VIEW = 1;

    private final int defaultStatus;
    private final int calendarShowMode;
    private final int contentViewId;
    private final int touchSlop;
    private CalendarView calendarView;
    private View contentView;
    private float downX;
    private float downY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        defaultStatus = CalendarView.integer(context, attrs, "default_status", 0);
        calendarShowMode = CalendarView.integer(context, attrs, "calendar_show_mode", MODE_BOTH_MONTH_WEEK_VIEW);
        contentViewId = CalendarView.resourceId(context, attrs, "calendar_content_view");
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                calendarView = (CalendarView) child;
            } else if (calendarView != null && contentView == null) {
                contentView = child;
            }
        }
        if (contentViewId != 0 && findViewById(contentViewId) != null) contentView = findViewById(contentViewId);
        if (calendarView != null && (defaultStatus == STATUS_SHRINK || calendarShowMode == MODE_ONLY_WEEK_VIEW)) {
            calendarView.showMonthView(false, false);
        }
        // Once set up, the layout tells the app's listener which view it shows.
        if (calendarView != null) post(calendarView::notifyViewChange);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (calendarView == null || calendarShowMode != MODE_BOTH_MONTH_WEEK_VIEW) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) break;
                boolean inCalendar = downY < calendarView.getBottom();
                if (dy < 0 && calendarView.isMonthView()) {
                    calendarView.showMonthView(false, true);
                    return true;
                }
                if (dy > 0 && !calendarView.isMonthView()
                        && (inCalendar || contentView == null || !contentView.canScrollVertically(-1))) {
                    calendarView.showMonthView(true, true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag that no child took, or the rest of one that switched the view.
        onInterceptTouchEvent(event);
        return true;
    }
}
