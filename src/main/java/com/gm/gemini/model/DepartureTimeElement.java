/*
 * One departure time entry: a day of the week and a time string.
 */
package com.gm.gemini.model;

public interface DepartureTimeElement {

    DayOfWeek getDayOfWeek();

    String getTime();
}
