/*
 * Vehicle readings for fuel level, oil life and remaining Wi-Fi data under tagged upper-case keys;
 * supplemental_data nests another VehicleState, and expirations_by_key holds matching string
 * values.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

import unnamed.Tagged;
import unnamed.FieldName;

public class VehicleState {
    @FieldName("FUEL_LEVEL")
    @Tagged
    public Double fuelLevel;
    @FieldName("OIL_LIFE")
    @Tagged
    public Double oilLife;
    @FieldName("WIFI_DATA_DATA_ALLOCATION_REMAINING")
    @Tagged
    public Double wifiDataAllocationRemaining;
    @FieldName("supplemental_data")
    public VehicleState supplementalData;

    @FieldName("expirations_by_key")
    public ExpirationsByKey expirationsByKey;
}
