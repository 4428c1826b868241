package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.CommandCompletionTime;

/**
 * When a command of a request type completed for a vehicle. The completion time is the time the
 * row was built, in milliseconds.
 */
@Table(name = "command_completion_time")
public class PersistedCommandCompletionTime extends ModelBase implements CommandCompletionTime {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "requestType")
    private String requestType;
    @Column(name = "completeTime")
    private Long completeTime;

    public PersistedCommandCompletionTime() {
    }

    public PersistedCommandCompletionTime(CommandCompletionTime commandCompletionTime, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.requestType = commandCompletionTime.getRequestType();
        this.completeTime = System.currentTimeMillis();
    }

    @Override
    public String getRequestType() {
        return this.requestType;
    }
}
