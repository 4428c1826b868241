/*
 * Keeps a vehicle's answer to the ownership confirmation in an ActiveAndroid row and serves it
 * back through the VehicleOwnershipResponse interface. The constructor links the vehicle and then
 * copies the answer through updateVehicleOwnershipResponse. That same method refreshes an existing
 * row, so both paths fill the same four columns. Each setter changes one column on this object
 * only.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.VehicleOwnershipResponse;

/**
 * The stored answer to a vehicle's ownership confirmation; a vehicle has one row.
 */
@Table(name = "vehicle_ownership_response")
public class PersistedVehicleOwnershipResponse extends ModelBase implements VehicleOwnershipResponse {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "ownership_confirmation_response")
    private String ownershipConfirmationResponse;
    /**
     * Primitive columns, so a row built by the no-argument constructor reads false and 0 until it
     * is filled.
     */
    @Column(name = "sent_to_back_office")
    private boolean sentToBackOffice;
    @Column(name = "timestamp")
    private long timestamp;
    @Column(name = "vin_protected")
    private String vinProtected;

    /**
     * ActiveAndroid needs a no-argument constructor to build objects for rows read from the table.
     */
    public PersistedVehicleOwnershipResponse() {
    }

    public PersistedVehicleOwnershipResponse(PersistedVehicle vehicle, VehicleOwnershipResponse response) {
        this.vehicle = vehicle;
        updateVehicleOwnershipResponse(response);
    }

    /** Copies the response's values onto this row; the vehicle link is kept. */
    public void updateVehicleOwnershipResponse(VehicleOwnershipResponse response) {
        // response must not be null. Its values overwrite all four columns, so a null text value
        // in the response clears the stored one.
        this.ownershipConfirmationResponse = response.getOwnershipConfirmationResponse();
        this.sentToBackOffice = response.isSentToBackOffice();
        this.timestamp = response.getTimestamp();
        this.vinProtected = response.getVinProtected();
    }

    @Override
    public String getOwnershipConfirmationResponse() {
        return this.ownershipConfirmationResponse;
    }

    @Override
    public void setOwnershipConfirmationResponse(String response) {
        this.ownershipConfirmationResponse = response;
    }

    @Override
    public boolean isSentToBackOffice() {
        return this.sentToBackOffice;
    }

    @Override
    public void setIsSentToBackOffice(boolean isSentToBackOffice) {
        this.sentToBackOffice = isSentToBackOffice;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String getVinProtected() {
        return this.vinProtected;
    }

    @Override
    public void setVinProtected(String vinProtected) {
        this.vinProtected = vinProtected;
    }
}
