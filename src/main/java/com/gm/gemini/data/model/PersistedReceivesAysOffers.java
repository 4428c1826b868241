/*
 * Holds one vehicle's yes-or-no flag, read with receivesAysOffers and changed with
 * setReceivesAysOffers.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Whether a vehicle's owner receives AYS offers; false until set.
 */
@Table(name = "receives_ays_offers")
public class PersistedReceivesAysOffers extends ModelBase {
    /**
     * Stored as the id of the vehicle row this flag belongs to.
     */
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "receives_ays_offers")
    private boolean receivesAysOffers;

    public PersistedReceivesAysOffers() {
    }

    public PersistedReceivesAysOffers(PersistedVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public boolean receivesAysOffers() {
        return this.receivesAysOffers;
    }

    public void setReceivesAysOffers(boolean receivesAysOffers) {
        this.receivesAysOffers = receivesAysOffers;
    }
}
