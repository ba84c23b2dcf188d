/*
 * Shows a month calendar whose title tracks the displayed year and month, and marks days 4, 5 and
 * 6 of the current month with a yellow scheme colour. initViews finds the views and sets the first
 * title, initListeners wires the arrows, the month-change title update, the date-selection toggle
 * of the empty-schedule layout and the scheme days, and initRecyclerView only gives the list a
 * linear layout manager. Selecting a marked day hides the empty-schedule layout, and any other day
 * shows it.
 */
package com.braveren.papaedu.activity.course;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout noScheduleLayout;

    private RecyclerView scheduleRecyclerView;

    private ImageView backImageView;
    private TextView titleTextView;
    private ImageView titleLastImageView, titleNextImageView;

    private CalendarView calendarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);

        // initViews must run first because initListeners and initRecyclerView read the view fields
        // it assigns, and calling them earlier would hit null fields.
        initViews();
        initListeners();
        initRecyclerView();
    }

    private void initViews() {
        noScheduleLayout = findViewById(R.id.schedule_no_ll);
        scheduleRecyclerView = findViewById(R.id.schedule_rv);

        backImageView = findViewById(R.id.schedule_back_iv);
        titleTextView = findViewById(R.id.schedule_title_tv);
        titleLastImageView = findViewById(R.id.schedule_title_last_iv);
        titleNextImageView = findViewById(R.id.schedule_title_next_iv);
        calendarView = findViewById(R.id.calendar_view);
        // Sets the title once from the calendar's current date in the form year + "年" + month +
        // "月". After this, only the month-change listener rewrites it, using the same format.
        titleTextView.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
    }

    private void initListeners() {
        backImageView.setOnClickListener(this);
        titleLastImageView.setOnClickListener(this);
        titleNextImageView.setOnClickListener(this);

        // Keeps the title in step with the month the calendar shows, including month moves started
        // by scrollToPre and scrollToNext from the arrow buttons in onClick.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                titleTextView.setText(year + "年" + month + "月");
            }
        });
        // Each selection sets the empty-state layout from the selected day's hasScheme(), so the layout
        // always follows the most recently selected day.
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                if (calendar.hasScheme()) {
                    noScheduleLayout.setVisibility(View.GONE);
                } else {
                    noScheduleLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The marked days are always days 4, 5 and 6 of the current month. The hasScheme check in
        // the selection listener above treats these days, and only these, as having a schedule.
        List<Calendar> schemes = new ArrayList<>();
        schemes.add(createSchemeCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), 4));
        schemes.add(createSchemeCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), 5));
        schemes.add(createSchemeCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), 6));
        calendarView.setSchemeDate(schemes);
    }

    /**
     * Builds a calendar entry holding only year, month, day and the scheme colour. The month keeps
     * the calendar's own numbering because it comes straight from getCurMonth.
     */
    private Calendar createSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(Color.parseColor("#FFD850"));
        return calendar;
    }

    private void initRecyclerView() {
        scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onClick(View v) {
        // Views whose ids match no case are ignored, so a new clickable view needs its own case
        // here.
        switch (v.getId()) {
            case R.id.schedule_back_iv:
                finish();
                break;
            case R.id.schedule_title_last_iv:
                calendarView.scrollToPre();
                break;
            case R.id.schedule_title_next_iv:
                calendarView.scrollToNext();
                break;
        }
    }
}
