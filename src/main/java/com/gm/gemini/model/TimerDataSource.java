package com.gm.gemini.model;

/**
 * Where the parking timer's state is stored.
 */
public interface TimerDataSource {

    /** When the running timer ends, in milliseconds since the epoch; 0 without a timer. */
    long getTimerEndTime();

    void setTimerEndTime(long endTime);

    void clearTimer();
}
