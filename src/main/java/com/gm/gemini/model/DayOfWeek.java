/*
 * The seven days of the week starting with Sunday, so ordinal runs from 0 to 6.
 */
package com.gm.gemini.model;

public enum DayOfWeek {
    SUN,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT
}
