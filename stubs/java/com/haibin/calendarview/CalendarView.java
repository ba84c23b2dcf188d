// Stand-in for haibin CalendarView's CalendarView (com.haibin:calendarview, not served here): a week
// bar over a pager of months and a pager of weeks (CalendarLayout switches between them), drawn by
// the MonthView and WeekView classes the layout names; it keeps the selected day and the scheme
// dates, and reports selection, month, week and view changes to the app's listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CalendarView extends FrameLayout {
    /**
     * The year range is fixed at 1971 through 2055 here. The library only uses these as defaults
     * for its min_year and max_year attributes, and setRange can change the range.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    int schemeThemeColor;
    private final int curMonthTextColor;
    private final int otherMonthTextColor;
    private final int selectedTextColor;
    private final int selectedThemeColor;
    private final int schemeTextColor;
    private final int curDayTextColor;
    private final float dayTextSize;
    private final int itemHeight;
    private final String schemeText;
    private final Class<?> monthViewClass;
    private final Class<?> weekViewClass;

    private final Calendar currentDate;
    private Calendar selectedCalendar;
    private Map<String, Calendar> schemeDatesMap = new HashMap<>();
    private final ViewPager monthPager;
    private final ViewPager weekPager;
    private final long weekBase;
    private boolean silentPaging;

    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;
    private OnDateSelectedListener dateSelectedListener;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        curMonthTextColor = color(context, attrs, "current_month_text_color", 0xFF111111);
        otherMonthTextColor = color(context, attrs, "other_month_text_color", 0xFFE1E1E1);
        selectedTextColor = color(context, attrs, "selected_text_color", 0xFF111111);
        selectedThemeColor = color(context, attrs, "selected_theme_color", 0x50CFCFCF);
        schemeTextColor = color(context, attrs, "scheme_text_color", 0xFF111111);
        schemeThemeColor = color(context, attrs, "scheme_theme_color", 0x50CFCFCF);
        curDayTextColor = color(context, attrs, "current_day_text_color", Color.RED);
        dayTextSize = dimension(context, attrs, "day_text_size", 16 * density);
        itemHeight = (int) dimension(context, attrs, "calendar_height", 56 * density);
        String text = string(context, attrs, "scheme_text");
        schemeText = text == null || text.isEmpty() ? "记" : text;
        monthViewClass = viewClass(string(context, attrs, "month_view"), DefaultMonthView.class);
        weekViewClass = viewClass(string(context, attrs, "week_view"), DefaultWeekView.class);

        java.util.Calendar now = java.util.Calendar.getInstance();
        long today = epochDay(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        currentDate = new Calendar();
        setDay(currentDate, today);
        currentDate.setCurrentDay(true);
        currentDate.setCurrentMonth(true);
        selectedCalendar = day(today, 0);
        long first = epochDay(MIN_YEAR, 1, 1);
        weekBase = first - dayOfWeek(first);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(createWeekBar(context, attrs), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) dimension(context, attrs, "week_bar_height", 40 * density)));
        FrameLayout pagers = new FrameLayout(context);
        monthPager = new ViewPager(context);
        monthPager.setAdapter(new CalendarPagerAdapter(true));
        weekPager = new ViewPager(context);
        weekPager.setAdapter(new CalendarPagerAdapter(false));
        weekPager.setVisibility(GONE);
        pagers.addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * MonthView.LINE_COUNT));
        pagers.addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        content.addView(pagers);
        addView(content);
        monthPager.setCurrentItem(monthPosition(selectedCalendar), false);
        weekPager.setCurrentItem(weekPosition(selectedCalendar), false);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthPageSelected(position);
            }
        });
        weekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onWeekPageSelected(position);
            }
        });
    }

    private View createWeekBar(Context context, AttributeSet attrs) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(color(context, attrs, "week_background", Color.WHITE));
        int textColor = color(context, attrs, "week_text_color", 0xFF333333);
        // In this stub weeks always start on Sunday, and weekBase and dayOfWeek assume the same.
        // The library can start weeks on Monday or Saturday through its week_start attribute.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(textColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        return bar;
    }

    public int getCurYear() {
        return currentDate.getYear();
    }

    public int getCurMonth() {
        return currentDate.getMonth();
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    public List<Calendar> getCurrentWeekCalendars() {
        return weekItems(weekPager.getCurrentItem());
    }

    public void scrollToPre() {
        ViewPager pager = isMonthView() ? monthPager : weekPager;
        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    }

    public void scrollToNext() {
        ViewPager pager = isMonthView() ? monthPager : weekPager;
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    public final void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemeDatesMap = schemeDates == null ? new HashMap<>() : schemeDates;
        refreshViews();
    }

    @Deprecated
    public final void setSchemeDate(List<Calendar> schemeDates) {
        Map<String, Calendar> map = new HashMap<>();
        if (schemeDates != null) {
            for (Calendar calendar : schemeDates) map.put(calendar.toString(), calendar);
        }
        setSchemeDate(map);
    }

    /** Selects the range's first day and shows it. */
    public final void setSelectCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        if (startCalendar == null) return;
        // endCalendar is ignored here. In its range select mode, the library selects every day
        // from startCalendar through endCalendar.
        selectedCalendar = day(epochDay(startCalendar.getYear(), startCalendar.getMonth(), startCalendar.getDay()), 0);
        showSelected();
        refreshViews();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    @Deprecated
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    boolean isMonthView() {
        return monthPager.getVisibility() == VISIBLE;
    }

    /** Called by CalendarLayout when it expands to the month view or shrinks to the week view. */
    void showMonthView(boolean monthView, boolean notify) {
        if (monthView == isMonthView()) return;
        showSelected();
        monthPager.setVisibility(monthView ? VISIBLE : GONE);
        weekPager.setVisibility(monthView ? GONE : VISIBLE);
        if (notify && viewChangeListener != null) viewChangeListener.onViewChange(monthView);
    }

    void notifyViewChange() {
        if (viewChangeListener != null) viewChangeListener.onViewChange(isMonthView());
    }

    void applyStyle(BaseView view) {
        view.mCurMonthTextPaint.setColor(curMonthTextColor);
        view.mOtherMonthTextPaint.setColor(otherMonthTextColor);
        view.mSelectTextPaint.setColor(selectedTextColor);
        view.mSelectedPaint.setColor(selectedThemeColor);
        view.mSchemeTextPaint.setColor(schemeTextColor);
        view.mSchemePaint.setColor(schemeThemeColor);
        view.mCurDayTextPaint.setColor(curDayTextColor);
        view.mCurDayLunarTextPaint.setColor(curDayTextColor);
        for (android.graphics.Paint paint : new android.graphics.Paint[]{view.mCurMonthTextPaint, view.mOtherMonthTextPaint,
                view.mSelectTextPaint, view.mSchemeTextPaint, view.mCurDayTextPaint}) {
            paint.setTextSize(dayTextSize);
        }
        view.mCurDayLunarTextPaint.setTextSize(dayTextSize * 0.6f);
        view.mItemHeight = itemHeight;
    }

    void onDayClick(Calendar calendar) {
        selectedCalendar = calendar;
        showSelected();
        notifySelect(true);
        refreshViews();
    }

    private void onMonthPageSelected(int position) {
        int year = MIN_YEAR + position / 12;
        int month = position % 12 + 1;
        if (!silentPaging) {
            // Turning to a month selects its first day, or today in the current month.
            boolean current = year == currentDate.getYear() && month == currentDate.getMonth();
            selectedCalendar = day(current ? epochDay(currentDate) : epochDay(year, month, 1), 0);
            page(weekPager, weekPosition(selectedCalendar));
            notifySelect(false);
        }
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        refreshViews();
    }

    private void onWeekPageSelected(int position) {
        if (silentPaging) return;
        // Turning to a week selects the same weekday in it.
        List<Calendar> week = weekItems(position);
        int oldMonth = monthPosition(selectedCalendar);
        selectedCalendar = week.get(dayOfWeek(epochDay(selectedCalendar)));
        notifySelect(false);
        if (weekChangeListener != null) weekChangeListener.onWeekChange(week);
        if (monthPosition(selectedCalendar) != oldMonth) page(monthPager, monthPosition(selectedCalendar));
        refreshViews();
    }

    /** Turns both pagers to the selected day without selecting anything else. */
    private void showSelected() {
        page(monthPager, monthPosition(selectedCalendar));
        page(weekPager, weekPosition(selectedCalendar));
    }

    private void page(ViewPager pager, int position) {
        silentPaging = true;
        pager.setCurrentItem(position, false);
        silentPaging = false;
    }

    private void notifySelect(boolean isClick) {
        if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(selectedCalendar, isClick);
        if (dateSelectedListener != null) dateSelectedListener.onDateSelected(selectedCalendar, isClick);
    }

    private void refreshViews() {
        for (ViewPager pager : new ViewPager[]{monthPager, weekPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (child instanceof BaseView) {
                    for (Calendar calendar : ((BaseView) child).mItems) mergeScheme(calendar);
                    child.invalidate();
                }
            }
        }
    }

    private void mergeScheme(Calendar calendar) {
        Calendar scheme = schemeDatesMap.get(calendar.toString());
        if (scheme == null) {
            calendar.setScheme("");
            calendar.setSchemeColor(0);
        } else {
            String text = scheme.getScheme();
            calendar.setScheme(text == null || text.isEmpty() ? schemeText : text);
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
    }

    private List<Calendar> monthItems(int position) {
        int month = position % 12 + 1;
        long first = epochDay(MIN_YEAR + position / 12, month, 1);
        long start = first - dayOfWeek(first);
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 7 * MonthView.LINE_COUNT; i++) items.add(day(start + i, month));
        return items;
    }

    private List<Calendar> weekItems(int position) {
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) items.add(day(weekBase + position * 7L + i, 0));
        return items;
    }

    /** A day of the calendar; pageMonth 0 counts every day as in the current month. */
    private Calendar day(long epochDay, int pageMonth) {
        Calendar calendar = new Calendar();
        setDay(calendar, epochDay);
        calendar.setCurrentMonth(pageMonth == 0 || calendar.getMonth() == pageMonth);
        calendar.setCurrentDay(calendar.equals(currentDate));
        mergeScheme(calendar);
        return calendar;
    }

    private int monthPosition(Calendar calendar) {
        return (calendar.getYear() - MIN_YEAR) * 12 + calendar.getMonth() - 1;
    }

    private int weekPosition(Calendar calendar) {
        return (int) ((epochDay(calendar) - weekBase) / 7);
    }

    private static long epochDay(Calendar calendar) {
        return epochDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    private static long epochDay(int year, int month, int day) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day);
        return Math.floorDiv(utc.getTimeInMillis(), DAY_MILLIS);
    }

    private static void setDay(Calendar calendar, long epochDay) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(epochDay * DAY_MILLIS);
        calendar.setYear(utc.get(java.util.Calendar.YEAR));
        calendar.setMonth(utc.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(utc.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** 0 for Sunday; 1970-01-01 was a Thursday. */
    private static int dayOfWeek(long epochDay) {
        return (int) Math.floorMod(epochDay + 4, 7L);
    }

    private Class<?> viewClass(String name, Class<?> defaultClass) {
        if (name == null || name.isEmpty()) return defaultClass;
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no calendar view class " + name, e);
        }
    }

    private BaseView newView(Class<?> viewClass) {
        try {
            return (BaseView) viewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + viewClass.getName(), e);
        }
    }

    private class CalendarPagerAdapter extends PagerAdapter {
        private final boolean month;

        CalendarPagerAdapter(boolean month) {
            this.month = month;
        }

        @Override
        public int getCount() {
            return month ? (MAX_YEAR - MIN_YEAR + 1) * 12
                    : (int) ((epochDay(MAX_YEAR, 12, 31) - weekBase) / 7 + 1);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseView view = newView(month ? monthViewClass : weekViewClass);
            view.setup(CalendarView.this, month ? monthItems(position) : weekItems(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    static int color(Context context, AttributeSet attrs, String name, int defValue) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) return defValue;
        int value = a.getColor(0, defValue);
        a.recycle();
        return value;
    }

    static float dimension(Context context, AttributeSet attrs, String name, float defValue) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) return defValue;
        float value = a.getDimension(0, defValue);
        a.recycle();
        return value;
    }

    static int integer(Context context, AttributeSet attrs, String name, int defValue) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) return defValue;
        int value = a.getInt(0, defValue);
        a.recycle();
        return value;
    }

    static int resourceId(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) return 0;
        int value = a.getResourceId(0, 0);
        a.recycle();
        return value;
    }

    private static String string(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) return null;
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    /** Reads one of the library's attributes by name, as its R.styleable would. */
    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * Nothing in this stub calls this, because the stub has no range check. The library calls
         * it when a day outside its year range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** The older name of OnCalendarSelectListener. */
    @Deprecated
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }
}
