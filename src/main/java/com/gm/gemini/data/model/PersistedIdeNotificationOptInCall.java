package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Marks that the IDE notification opt-in call was made for a vehicle.
 */
@Table(name = "ide_notification_opt_in_call")
public class PersistedIdeNotificationOptInCall extends ModelBase {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;

    public PersistedIdeNotificationOptInCall() {
    }

    public PersistedIdeNotificationOptInCall(PersistedVehicle vehicle) {
        this.vehicle = vehicle;
    }
}
