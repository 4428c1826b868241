package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.DayOfWeek;
import com.gm.gemini.model.DepartureTimeElement;

/**
 * A stored departure time of a vehicle. Its position is the day's place in the week (Sunday is
 * 0), so there is one position per day.
 */
@Table(name = "departure_time")
public class PersistedDepartureTime extends ModelBase implements DepartureTimeElement {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "day")
    private DayOfWeek day;
    @Column(name = "position")
    private Integer position;
    @Column(name = "time")
    private String time;
    @Column(name = "channel")
    private String channel;

    public PersistedDepartureTime() {
    }

    public PersistedDepartureTime(DepartureTimeElement departureTimeElement, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.day = departureTimeElement.getDayOfWeek();
        this.position = this.day == null ? null : this.day.ordinal();
        this.time = departureTimeElement.getTime();
        this.updated = System.currentTimeMillis();
    }

    @Override
    public DayOfWeek getDayOfWeek() {
        return this.day;
    }

    @Override
    public String getTime() {
        return this.time;
    }
}
