package unnamed;

import java.util.Calendar;

/**
 * One day cell of a calendar, or one month entry of a month picker. Two entries are equal when
 * their dates are equal.
 */
public class CalendarDay {
    public final Calendar date;
    public final boolean isDisabled;
    public final boolean isToday;
    public final boolean isMarked;
    public final boolean isInRange;
    public boolean isSelected;

    public CalendarDay(Calendar date, boolean isDisabled, boolean isToday, boolean isMarked, boolean isInRange) {
        this.date = date;
        this.isDisabled = isDisabled;
        this.isToday = isToday;
        this.isMarked = isMarked;
        this.isInRange = isInRange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDay)) {
            return false;
        }
        Calendar otherDate = ((CalendarDay) other).date;
        return this.date == null ? otherDate == null : this.date.equals(otherDate);
    }

    @Override
    public int hashCode() {
        return this.date == null ? 0 : this.date.hashCode();
    }
}
