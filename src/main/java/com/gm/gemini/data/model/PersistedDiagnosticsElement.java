/*
 * Stores one diagnostics reading of a vehicle as a row in the vehicle_diagnostics table; the table
 * name differs from the class name, so queries must use the table name. The constructor copies
 * name, value, message, unit, channel and completion time from the source, and afterwards only the
 * value can change, through setValue.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.DiagnosticsElement;

/**
 * A stored diagnostics reading of a vehicle, with the time the diagnostics request completed.
 */
@Table(name = "vehicle_diagnostics")
public class PersistedDiagnosticsElement extends ModelBase implements DiagnosticsElement {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "name")
    private String name;
    @Column(name = "value")
    private String value;
    @Column(name = "message")
    private String message;
    @Column(name = "unit")
    private String unit;
    @Column(name = "channel")
    private String channel;
    /**
     * A Long, so it stays null when the source gives no completion time; it is copied from the
     * source, not read from the clock.
     */
    @Column(name = "completion_time")
    private Long completionTime;

    public PersistedDiagnosticsElement() {
    }

    public PersistedDiagnosticsElement(DiagnosticsElement diagnosticsElement, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.name = diagnosticsElement.getName();
        this.value = diagnosticsElement.getValue();
        this.message = diagnosticsElement.getMessage();
        this.unit = diagnosticsElement.getUnit();
        this.channel = diagnosticsElement.getChannel();
        this.completionTime = diagnosticsElement.getCompletionTime();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    /**
     * Changes only this object's field; nothing in this class writes the new value to the table.
     */
    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String getUnit() {
        return this.unit;
    }

    @Override
    public String getChannel() {
        return this.channel;
    }

    @Override
    public Long getCompletionTime() {
        return this.completionTime;
    }
}
