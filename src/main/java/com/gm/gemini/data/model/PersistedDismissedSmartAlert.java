/*
 * Records a dismissed smart alert as a dismissed_smart_alert row whose only declared column is the
 * vehicle link, so the row's presence for a vehicle is what gets stored.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import unnamed.DismissedSmartAlert;

/**
 * Records that a smart alert was dismissed for a vehicle.
 */
@Table(name = "dismissed_smart_alert")
public class PersistedDismissedSmartAlert extends ModelBase implements DismissedSmartAlert {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;

    public PersistedDismissedSmartAlert() {
    }

    public PersistedDismissedSmartAlert(PersistedVehicle vehicle, DismissedSmartAlert dismissedSmartAlert) {
        this.vehicle = vehicle;
    }
}
