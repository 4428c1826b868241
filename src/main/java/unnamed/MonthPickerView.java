/*
 * Year-by-year month picker that keeps its state in an injected CalendarPresenter. The view shows
 * the presenter's year and months in a four-column grid, and the arrows step presenter.year and
 * call loadYear. The presenter calls back through CalendarView to update the year label, the arrow
 * visibility and the grid, and the selected month is read from presenter.selectedDay.
 */
package unnamed;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the months of one year, with buttons to go to the previous and next year.
 */
public final class MonthPickerView extends ConstraintLayout implements View.OnClickListener, CalendarPresenter.CalendarView {
    public CalendarPresenter presenter;
    private View prevButton;
    private View nextButton;
    private TextView currentYearText;
    private RecyclerView monthList;

    public MonthPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.month_picker, this);
        SmartDriverInjector.getComponent().inject(this);
        // Set before the rest of setup, because the year label below is filled through
        // presenter.view.
        presenter.view = this;

        String dateString = presenter.state.getSmartDriverOptInDate();
        // With a stored opt-in date, presenter.today is replaced by a version of that date; a
        // blank date leaves presenter.today as injected.
        if (!StringUtils3.isBlank(dateString)) {

            // Set the calendar to first day of the months
            DateParser parser = new DateParser(dateString);
            // Each step sets one field through the chronology and wraps the resulting millis, so
            // the next step reads from the previous result: day to 1, then month, hour, minute and
            // second to 0.
            DateParser dateTimeFirstDay = parser.withMillis(parser.chronology.dayOfMonth().set(parser.millis, 1));
            DateParser dateTimeFirstMonth = dateTimeFirstDay.withMillis(dateTimeFirstDay.chronology.monthOfYear().set(dateTimeFirstDay.millis, 0));
            DateParser dateTimeFirstMonthHour = dateTimeFirstMonth.withMillis(dateTimeFirstMonth.chronology.hourOfDay().set(dateTimeFirstMonth.millis, 0));
            DateParser dateTimeFirstMonthHourMinute = dateTimeFirstMonthHour.withMillis(dateTimeFirstMonthHour.chronology.minuteOfHour().set(dateTimeFirstMonthHour.millis, 0));
            presenter.today = dateTimeFirstMonthHourMinute.withMillis(dateTimeFirstMonthHourMinute.chronology.secondOfMinute().set(dateTimeFirstMonthHourMinute.millis, 0)).toCalendar(Locale.US);
        }
        this.prevButton = findViewById(R.id.calendar_prev_button);
        this.nextButton = findViewById(R.id.calendar_next_button);
        this.currentYearText = (TextView) findViewById(R.id.current_year);
        this.monthList = (RecyclerView) findViewById(R.id.month_picker);
        // Four columns per row in the month grid.
        monthList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        monthList.setAdapter(new MonthAdapter(presenter.notifyDaysChanged(), presenter));
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Initial year label and arrow state; onClick later changes them by stepping the year.
        this.presenter.view.setYear(String.valueOf(this.presenter.year));
        this.presenter.updateNavigation();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == prevButton.getId()) {
            // The year steps by one on each tap, then the presenter reloads for the new year.
            presenter.year--;
            presenter.loadYear();
        } else if (id == nextButton.getId()) {
            presenter.year++;
            presenter.loadYear();
        }
    }

    @Override
    public final void setYear(String year) {
        currentYearText.setText(year);
    }

    @Override
    public final void setPreviousEnabled(boolean enabled) {
        // INVISIBLE rather than GONE keeps the arrow's space, so the year label does not shift.
        prevButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void setNextEnabled(boolean enabled) {
        nextButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void notifyDaysChanged() {
        RecyclerView.Adapter adapter = monthList.getAdapter();
        adapter.notifyDataSetChanged();
    }

    public final DateParser getSelectedCalendar() {
        DateParser selectedCalendar = null;
        CalendarPresenter currentPresenter = presenter;
        // Null when nothing is selected; otherwise a new DateParser wraps the selected day's date.
        if (currentPresenter.selectedDay == null) {
            return null;
        }
        selectedCalendar = new DateParser(currentPresenter.selectedDay.date);
        return selectedCalendar;
    }

}
