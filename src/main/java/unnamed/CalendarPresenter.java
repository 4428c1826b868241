/*
 * Builds one CalendarDay per month of a chosen year and drives a CalendarView with the year label,
 * the enabled state of the previous and next controls, and change notices. loadYear rebuilds the
 * month list, then pushes the label, the navigation state and a refresh, so view must be assigned
 * before it runs. selectDay updates the selection flags of the shared list in place and tells the
 * view to redraw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class CalendarPresenter {

    public CalendarDay selectedDay;
    public CalendarView view;
    public int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * isNotBeforeToday compares against this instant, captured once at construction with its time
     * of day, while the other half of each check uses a fresh Calendar.getInstance().
     */
    public Calendar today = Calendar.getInstance();
    private final List<CalendarDay> days = new ArrayList<>();
    public SmartDriverDataHelper state;

    public CalendarPresenter(SmartDriverDataHelper state) {
        this.state = state;
    }

    /**
     * Returns the same list instance on every call; buildDays clears and refills it, so any caller
     * holding the list sees the rebuilt contents.
     */
    public final List<CalendarDay> notifyDaysChanged() {

       buildDays();
        return days;
    }

    public final void loadYear() {
        buildDays();
        view.setYear(String.valueOf(year));
        updateNavigation();
        view.notifyDaysChanged();
    }

    public final void updateNavigation() {

        // Previous is enabled only when the calendar DateParser yields for year - 1, 12, 1, 0, 0
        // is equal to or after today; next is enabled only when the one for year + 1, 1, 1 is
        // before the current instant.
        boolean isNotBeforeToday = isNotBeforeToday(new DateParser(year - 1, 12, 1, 0, 0).toCalendar(Locale.US));
        view.setPreviousEnabled(isNotBeforeToday);

        boolean isBeforeToday = new DateParser(year + 1, 1, 1, 0, 0).toCalendar(Locale.US).before(Calendar.getInstance());
        view.setNextEnabled(isBeforeToday);
    }

    private boolean isNotBeforeToday(Calendar calendar) {
        return calendar.equals(today) || calendar.after(today);
    }

    private void buildDays() {
        days.clear();
        // Makes one entry for each month index from 0 to 11, each set to the 1st at 00:00:00 in
        // year; milliseconds keep the value from getInstance.
        for (int i = 0; i < 12; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, i);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DATE, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            // A month is disabled unless its start is at or after today and also before the
            // current instant.
            boolean isEnabled = isNotBeforeToday(calendar) && calendar.before(Calendar.getInstance());
            CalendarDay day = new CalendarDay(calendar, !isEnabled, false, false, false);
            days.add(day);
        }
    }

    public final void selectDay(CalendarDay day) {

        // A disabled entry is ignored, which leaves selectedDay and every selection flag
        // unchanged.
        if (day.isDisabled) {
            return;
        }

        selectedDay = day;
        for (CalendarDay boolDay : days) {
            // Only the entries that CalendarDay.equals matches with day end up selected, and the
            // flag is cleared on all others.
            boolDay.isSelected = boolDay.equals(day);
        }
        view.notifyDaysChanged();
    }

    public interface CalendarView {
        void setYear(String year);
        void setPreviousEnabled(boolean isEnabled);
        void setNextEnabled(boolean isEnabled);
        void notifyDaysChanged();
    }

}// end
