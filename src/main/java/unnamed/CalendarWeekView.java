/*
 * Shows a month as a grid of day cells under a row of weekday labels, with previous and next
 * arrows, and passes every tap to an injected DatePickerPresenter. The presenter drives the view
 * back through the DatePickerView callbacks: setCalendar replaces the day list and clears the
 * highlight, selectRange highlights a run of cells by index, and the other setters fill the title
 * and the arrow visibility. The presenter also owns the selected start and end dates that the two
 * getters return.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

/**
 * View that displays a week range in the month
 */
public final class CalendarWeekView extends LinearLayout implements DatePickerPresenter.DatePickerView {
    /**
     * Header labels in display order, so the grid's first column is Sunday.
     */
    private static final String[] DAY_NAMES = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    public DatePickerPresenter presenter;
    private DayGridAdapter adapter;
    private String calendarId;
    private ImageView prevButton;
    private ImageView nextButton;
    private TextView monthDisplay;
    private GridView dayGrid;

    /**
     * Public entry point; it delegates to the private constructor, which ignores its extra byte
     * argument.
     */
    public CalendarWeekView(Context context, String calendarId) {
        this(context, calendarId, (byte) 0);
    }

    private CalendarWeekView(Context context, String calendarId, byte unused) {
        super(context, null, 0);
        setOrientation(VERTICAL);
        this.calendarId = calendarId;
        // The layout must be inflated before the findViewById calls below, and the adapter
        // attached before the presenter can push days into it.
        LayoutInflater.from(context).inflate(R.layout.calendar_view, this);
        prevButton = (ImageView) findViewById(R.id.calendar_prev_button);
        nextButton = (ImageView) findViewById(R.id.calendar_next_button);
        monthDisplay = (TextView) findViewById(R.id.calendar_date_display);
        dayGrid = (GridView) findViewById(R.id.calendar_grid);
        adapter = new DayGridAdapter(context);
        dayGrid.setAdapter(adapter);
        addDayHeaders(context, (LinearLayout) findViewById(R.id.calendar_day_view));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                presenter.showNextMonth();
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                presenter.showPreviousMonth();
            }
        });
        dayGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both tags must be present, or the tap is ignored; one marks whether the cell is
                // in the shown month and the other whether it may be chosen.
                Boolean currentMonthTag = (Boolean) view.getTag(R.id.is_current_month_date);
                Boolean clickableTag = (Boolean) view.getTag(R.id.is_date_valid_and_clickable);
                if (currentMonthTag != null && clickableTag != null) {
                    DatePickerPresenter datePickerPresenter = presenter;
                    boolean isDateSelected = currentMonthTag;
                    boolean isRangeValid = clickableTag;
                    Calendar date = datePickerPresenter.days.get(position).date;
                    // A choosable day of the shown month is selected in place by its grid
                    // position.
                    if (isDateSelected && isRangeValid) {
                        datePickerPresenter.selectDay(position);
                        return;
                    }
                    // A choosable day from a neighbouring month first moves the calendar toward
                    // it: a date before displayedMonth goes back one month, and any other date
                    // goes forward.
                    if (isRangeValid) {
                        if (date.before(datePickerPresenter.displayedMonth)) {
                            datePickerPresenter.showPreviousMonth();
                        } else {
                            datePickerPresenter.showNextMonth();
                        }

                        // The date is then found again by equality in the presenter's day list, so
                        // the index used is its position in the list after the month change rather
                        // than the tapped position; if no entry matches, nothing is selected.
                        for (CalendarDay calendarDay : datePickerPresenter.days) {
                            if (calendarDay.date.equals(date)) {
                                datePickerPresenter.selectDay(datePickerPresenter.days.indexOf(calendarDay));
                                return;
                            }
                        }
                    }
                }
            }
        });
        // Injection fills presenter, so it must come before bind; the click listeners above read
        // presenter only when clicked.
        SmartDriverInjector.getComponent().inject(this);
        presenter.bind(this, this.calendarId);
    }

    private void addDayHeaders(Context context, LinearLayout linearLayout) {
        for (String text : DAY_NAMES) {
            TextView textView = new TextView(context);
            // Full width, wrapped height and equal weight 1, so the seven labels share the header
            // row evenly.
            textView.setLayoutParams(new LayoutParams(-1, -2, 1.0f));
            textView.setText(text);
            // Unit 0 is pixels, which matches the pixel value returned by getDimension.
            textView.setTextSize(0, getResources().getDimension(R.dimen.smart_driver_text));
            textView.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_f_20));
            textView.setGravity(Gravity.CENTER);
            linearLayout.addView(textView);
        }
    }

    @Override
    public final void setCalendar(List<CalendarDay> days) {
        DayGridAdapter gridAdapter = adapter;
        // -1 for both ends means no highlighted range until selectRange is called again.
        gridAdapter.selectedStart = -1;
        gridAdapter.selectedEnd = -1;
        gridAdapter.clear();
        gridAdapter.addAll(days);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setCalendarMonthAndYear(String monthAndYearString) {
        this.monthDisplay.setText(monthAndYearString);
    }

    @Override
    public final void setPreviousMonthButtonVisibility(int visibility) {
        this.prevButton.setVisibility(visibility);
    }

    @Override
    public final void setNextMonthButtonVisibility(int visibility) {
        this.nextButton.setVisibility(visibility);
    }

    @Override
    public final void selectRange(int startIndex, int endIndex) {
        DayGridAdapter gridAdapter = adapter;
        // Indices are positions in the current day list; the adapter redraws to show the new
        // highlight.
        gridAdapter.selectedStart = startIndex;
        gridAdapter.selectedEnd = endIndex;
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * The dates come from the presenter, not from the grid cells.
     */
    public final Calendar getStartDateOfSelectedWeek() {
        return this.presenter.selectedStart;
    }

    public final Calendar getEndDateOfSelectedWeek() {
        return this.presenter.selectedEnd;
    }
}
