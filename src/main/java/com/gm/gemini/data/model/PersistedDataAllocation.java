/*
 * Holds a vehicle's data allocation as an ActiveAndroid row in data_allocation: the available and
 * remaining quantities sit in two columns beside the vehicle link, and the getters return them
 * unchanged.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.DataAllocation;
import com.gm.gemini.model.Quantity;

/**
 * The stored data plan allocation of a vehicle; quantities are stored as JSON.
 */
@Table(name = "data_allocation")
public class PersistedDataAllocation extends ModelBase implements DataAllocation {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "available")
    private Quantity available;
    @Column(name = "remaining")
    private Quantity remaining;

    public PersistedDataAllocation() {
    }

    /**
     * Assigns the source's Quantity references, so the row shares those objects with the source
     * instead of holding copies of them.
     */
    public PersistedDataAllocation(DataAllocation dataAllocation, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.available = dataAllocation.getAvailable();
        this.remaining = dataAllocation.getRemaining();
    }

    @Override
    public Quantity getAvailable() {
        return this.available;
    }

    @Override
    public Quantity getRemaining() {
        return this.remaining;
    }
}
