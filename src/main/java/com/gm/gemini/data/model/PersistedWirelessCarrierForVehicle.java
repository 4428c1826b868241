/*
 * Stores in an ActiveAndroid row whether a vehicle's wireless carrier needs verification. The
 * value is copied once from another WirelessCarrierForVehicle at construction and is read back
 * through the same interface.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.WirelessCarrierForVehicle;

/**
 * The stored wireless carrier state of a vehicle.
 */
@Table(name = "wireless_carrier_for_vehicle")
public class PersistedWirelessCarrierForVehicle extends ModelBase implements WirelessCarrierForVehicle {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    /**
     * Primitive, so a row built by the no-argument constructor reads false.
     */
    @Column(name = "requires_verification")
    private boolean requiresVerification;

    public PersistedWirelessCarrierForVehicle() {
    }

    /**
     * wirelessCarrierForVehicle must not be null; its flag is read once and never refreshed.
     */
    public PersistedWirelessCarrierForVehicle(PersistedVehicle vehicle, WirelessCarrierForVehicle wirelessCarrierForVehicle) {
        this.vehicle = vehicle;
        this.requiresVerification = wirelessCarrierForVehicle.requiresVerification();
    }

    @Override
    public boolean requiresVerification() {
        return this.requiresVerification;
    }
}
