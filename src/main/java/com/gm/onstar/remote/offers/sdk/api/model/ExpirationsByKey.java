/*
 * String counterpart of VehicleState's tagged readings, under the same three upper-case keys and
 * reached through VehicleState.expirationsByKey.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

import unnamed.Tagged;
import unnamed.FieldName;

public class ExpirationsByKey {
    @Tagged
    @FieldName("FUEL_LEVEL")
    public String fuelLevel;

    @Tagged
    @FieldName("OIL_LIFE")
    public String oilLife;

    @Tagged
    @FieldName("WIFI_DATA_DATA_ALLOCATION_REMAINING")
    public String wifiDataAllocationRemaining;
}
