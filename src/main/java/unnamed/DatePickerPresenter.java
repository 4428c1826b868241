/*
 * Drives a month-grid date picker: it builds 42 CalendarDay cells for displayedMonth, flags each
 * one against today, the opt-in start date and an earliest allowed date, and turns a tapped cell
 * into a start/end Calendar pair. bind must run first, because it sets the view, the view type and
 * earliestDate, all of which refreshDays reads. Month navigation moves displayedMonth by one and
 * rebuilds the grid. "DAY_VIEW" selects a single cell and "WEEK_VIEW" selects a whole grid row.
 */
package unnamed;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DatePickerPresenter {

    public DatePickerView view;
    public String viewType;

    public final SmartDriverDataHelper state;

    public Calendar displayedMonth;
    public Calendar selectedStart;
    public Calendar selectedEnd;
    public Calendar startDate;
    public Calendar earliestDate;
    public List<CalendarDay> days;
    public Date today;

    public DatePickerPresenter(SmartDriverDataHelper state) {

        this.state = state;
        // displayedMonth keeps the construction date and milliseconds with hour, minute and second
        // zeroed; today is that same instant, so every cell derived from it has the same time of
        // day.
        displayedMonth = Calendar.getInstance();
        displayedMonth.set(Calendar.HOUR_OF_DAY, 0);
        displayedMonth.set(Calendar.MINUTE, 0);
        displayedMonth.set(Calendar.SECOND, 0);
        days = new ArrayList<>();
        today = displayedMonth.getTime();
    }

    public final void bind(DatePickerView datePickerView, String viewType) {
        view = datePickerView;
        this.viewType = viewType;
        String dateString = state.getSmartDriverOptInDate();
        // An empty opt-in date leaves startDate null, which refreshDays treats as no lower bound.
        if (!dateString.isEmpty()) {
            startDate = new DateParser(dateString).toCalendar(Locale.US);
        }

        if (this.viewType.equalsIgnoreCase("DAY_VIEW")) {
            earliestDate = Calendar.getInstance();
            earliestDate.setTime(today);
            // Day view reaches back 89 days from today, which is 90 days counting today; week view
            // reaches back 52 weeks.
            earliestDate.add(Calendar.DAY_OF_YEAR, -89);
        } else if (this.viewType.equalsIgnoreCase("WEEK_VIEW")) {
            earliestDate = Calendar.getInstance();
            earliestDate.setTime(today);
            earliestDate.add(Calendar.WEEK_OF_YEAR, -52);
        }
        refreshDays();
    }

    public final void showPreviousMonth() {
        displayedMonth.add(Calendar.MONTH, -1);
        refreshDays();
    }

    public final void showNextMonth() {
        displayedMonth.add(Calendar.MONTH, 1);
        refreshDays();
    }

    public final void selectDay(int dayIndex) {

        if (viewType.equalsIgnoreCase("DAY_VIEW")) {
            selectRange(dayIndex, dayIndex);
        } else if (viewType.equalsIgnoreCase("WEEK_VIEW")) {
            // Rounds the index down to the start of its seven-cell row: index 17 gives 14, which
            // selects cells 14 to 20.
            int startSpot = dayIndex - (dayIndex % 7);
            selectRange(startSpot, startSpot + 6);
        }
    }

    private void selectRange(int start, int end) {

        selectedStart = days.get(start).date;
        // The end is cloned before it is moved to 23:59:59, so the cell's own date stays intact
        // and the range covers the whole last day; selectedStart is the cell's Calendar object
        // itself.
        selectedEnd = (Calendar) days.get(end).date.clone();

        selectedEnd.set(Calendar.HOUR_OF_DAY, 23);
        selectedEnd.set(Calendar.MINUTE, 59);
        selectedEnd.set(Calendar.SECOND, 59);
        view.selectRange(start, end);
    }

    private void refreshDays() {

        days.clear();
        Calendar clonedMonth = (Calendar) displayedMonth.clone();
        clonedMonth.set(Calendar.DATE, 1);

        // start the grid on the first day of the week containing the 1st
        int dayOfWeek = clonedMonth.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is 1 for Sunday, so the grid starts on a Sunday: if the 1st is a Wednesday
        // (4), the grid steps back 3 days.
        clonedMonth.add(Calendar.DATE, -(dayOfWeek - 1));
        // six weeks of seven days
        while (days.size() < 42) {

            Date day = clonedMonth.getTime();
            int dayMonth = clonedMonth.get(Calendar.MONTH);

            boolean isBeforeToday = day.before(today);
            boolean isAfterToday = day.after(today);
            boolean isBeforeStartDate = startDate != null && day.before(startDate.getTime());
            boolean isBeforeEarliestDate = day.before(earliestDate.getTime());

            boolean isNotSameMonth = dayMonth != displayedMonth.get(Calendar.MONTH);
            // Exact equality works because each cell keeps displayedMonth's time of day, and today
            // was taken from that same instant.
            boolean isToday = clonedMonth.getTime().equals(today);
            // Marked cells are today, or past days of the displayed month that are not before
            // startDate. Disabled cells lie outside the month, after today, or before either lower
            // bound. The in-range flag ignores the month.
            boolean isMarked = isToday || !isNotSameMonth && isBeforeToday && !isBeforeStartDate;
            boolean isDisabled = isNotSameMonth || isAfterToday || isBeforeStartDate || isBeforeEarliestDate;
            boolean isInRange = !(isAfterToday || isBeforeStartDate || isBeforeEarliestDate);

            CalendarDay calendarDay = new CalendarDay((Calendar) clonedMonth.clone(), isDisabled, isToday, isMarked, isInRange);
            days.add(calendarDay);
            clonedMonth.add(Calendar.DATE, 1);
        }

        view.setCalendar(days);
        // Previous is hidden when the displayed month is the start date's month or the earliest
        // date's month; next is hidden when the displayed month is today's month.
        view.setPreviousMonthButtonVisibility((startDate != null && isSameMonth(startDate)) || isSameMonth(earliestDate) ? View.INVISIBLE : View.VISIBLE);

        DatePickerView datePickerView = view;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        datePickerView.setNextMonthButtonVisibility(isSameMonth(calendar) ? View.INVISIBLE : View.VISIBLE);

        // Formats with the default locale, as the full month name followed by a four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy");
        view.setCalendarMonthAndYear(simpleDateFormat.format(displayedMonth.getTime()));
    }

    private boolean isSameMonth(Calendar calendar) {
        // True only when both the month and the year match displayedMonth.
        return (displayedMonth.get(Calendar.MONTH) != calendar.get(Calendar.MONTH) || displayedMonth.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) ? false : true;
    }

    public interface DatePickerView {

        void selectRange(int start, int end);

        void setCalendar(List<CalendarDay> days);

        void setCalendarMonthAndYear(String textDate);

        void setNextMonthButtonVisibility(int visibility);

        void setPreviousMonthButtonVisibility(int visibility);
    }
}
