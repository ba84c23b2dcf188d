// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served
// here): wheels for year, month, day, hour, minute and second within the given range, and the
// chosen date returned to the app's listener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds six wheels, year to second, from a default or custom layout, and hides those whose
 * PickerOptions.type flag is false. refill rebuilds every wheel in order as a list of integers. A
 * wheel is narrowed to the start or end field only while every wheel before it equals that bound.
 * Days follow the chosen month's length, and years run from 1900 to 2100 when no range is set.
 * Each rebuild keeps the old value, clamped into range. returnData turns the six shown values into
 * a Date for the time listener.
 */
public class TimePickerView extends BasePickerView {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private WheelView[] wheels;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions);
        initView();
    }

    private void initView() {
        initViews();
        if (mPickerOptions.customListener == null) {
            wheels = createDefaultLayout(6);
        } else {
            View layout = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer);
            mPickerOptions.customListener.customLayout(layout);
            String[] names = {"year", "month", "day", "hour", "min", "second"};
            wheels = new WheelView[6];
            for (int i = 0; i < 6; i++) wheels[i] = (WheelView) findViewByName(layout, names[i]);
        }
        String[] labels = {mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day,
                mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheels[i];
            wheel.setVisibility(mPickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setTypeface(mPickerOptions.font);
            wheel.setCyclic(mPickerOptions.cyclic);
            wheel.setLabel(labels[i]);
            wheel.isCenterLabel(mPickerOptions.isCenterLabel);
            wheel.setOnItemSelectedListener(index -> refill());
        }
        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            refill();
            wheels[i].setCurrentItem(indexOf(wheels[i], values[i]));
        }
        refill();
    }

    /** Fills each wheel with the values allowed by the range and the wheels before it. */
    private void refill() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        int[] selected = new int[6];
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            boolean atStart = start != null;
            boolean atEnd = end != null;
            for (int j = 0; j < i; j++) {
                atStart &= selected[j] == field(start, j);
                atEnd &= selected[j] == field(end, j);
            }
            switch (i) {
                case 0:
                    min = start != null ? start.get(Calendar.YEAR) : DEFAULT_START_YEAR;
                    max = end != null ? end.get(Calendar.YEAR) : DEFAULT_END_YEAR;
                    break;
                case 1:
                    min = atStart ? field(start, 1) : 1;
                    max = atEnd ? field(end, 1) : 12;
                    break;
                case 2:
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set(selected[0], selected[1] - 1, 1);
                    min = atStart ? field(start, 2) : 1;
                    max = atEnd ? field(end, 2) : month.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    min = atStart ? field(start, 3) : 0;
                    max = atEnd ? field(end, 3) : 23;
                    break;
                default:
                    min = atStart ? field(start, i) : 0;
                    max = atEnd ? field(end, i) : 59;
                    break;
            }
            WheelView wheel = wheels[i];
            Integer old = wheel.getAdapter() == null ? null : (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
            List<Integer> values = new ArrayList<>();
            for (int v = min; v <= max; v++) values.add(v);
            wheel.setAdapter(new ArrayWheelAdapter<>(values));
            wheel.setCurrentItem(old == null ? 0 : Math.max(0, Math.min(old, max) - min));
            selected[i] = values.isEmpty() ? min : values.get(wheel.getCurrentItem());
        }
    }

    private static int field(Calendar calendar, int wheel) {
        if (calendar == null) return -1;
        switch (wheel) {
            case 0:
                return calendar.get(Calendar.YEAR);
            case 1:
                return calendar.get(Calendar.MONTH) + 1;
            case 2:
                return calendar.get(Calendar.DAY_OF_MONTH);
            case 3:
                return calendar.get(Calendar.HOUR_OF_DAY);
            case 4:
                return calendar.get(Calendar.MINUTE);
            default:
                return calendar.get(Calendar.SECOND);
        }
    }

    @SuppressWarnings("unchecked")
    private static int indexOf(WheelView wheel, int value) {
        return Math.max(0, wheel.getAdapter().indexOf(value));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) values[i] = (Integer) wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
    }
}
