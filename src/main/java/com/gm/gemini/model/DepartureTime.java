package com.gm.gemini.model;

/**
 * A departure time shown for one day of the week.
 */
public class DepartureTime {

    public final DayOfWeek dayOfWeek;
    public final String timeOfDay;

    public DepartureTime(DayOfWeek dayOfWeek, String timeOfDay) {
        this.dayOfWeek = dayOfWeek;
        this.timeOfDay = timeOfDay;
    }
}
