/*
 * Stores one remote command request of a vehicle as an ActiveAndroid row and serves it back
 * through the VehicleRequest interface. The copy constructor takes every value from another
 * request at once and links the given vehicle row. The class has no setters, so any later change
 * goes through the public fields directly.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.FailureType;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;

import unnamed.RequestSource;

/**
 * A stored remote command request of a vehicle. Enum values are stored by name, times in
 * milliseconds.
 */
@Table(name = "remotecommand")
public class PersistedVehicleRequest extends ModelBase implements VehicleRequest {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "requestType")
    public String requestType;
    /**
     * The column is named requestState, while the field is requestStatus; queries against the
     * table must use the column name.
     */
    @Column(name = "requestState")
    public VehicleRequestState requestStatus;
    @Column(name = "requestId")
    public String requestId;
    /**
     * Boxed types let these times, like onsCode, be stored as null.
     */
    @Column(name = "submitTime")
    public Long submitTime;
    @Column(name = "completeTime")
    public Long completeTime;
    @Column(name = "failureType")
    public FailureType failureType;
    @Column(name = "onsCode")
    public Integer onsCode;
    @Column(name = "onsSubCode")
    public String onsSubCode;
    @Column(name = "channelType")
    public RequestSource channelType;

    /**
     * ActiveAndroid needs a no-argument constructor to build objects for rows read from the table.
     */
    public PersistedVehicleRequest() {
    }

    /**
     * vehicleRequest must not be null. Its own getVehicle is never read; the row is linked to the
     * vehicle passed in instead.
     */
    public PersistedVehicleRequest(VehicleRequest vehicleRequest, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.requestType = vehicleRequest.getRequestType();
        this.requestStatus = vehicleRequest.getRequestState();
        this.requestId = vehicleRequest.getRequestId();
        this.submitTime = vehicleRequest.getRequestSubmissionTime();
        this.completeTime = vehicleRequest.getRequestCompleteTime();
        this.failureType = vehicleRequest.getFailureType();
        this.onsCode = vehicleRequest.getOnsCode();
        this.onsSubCode = vehicleRequest.getOnsSubCode();
        this.channelType = vehicleRequest.getChannelType();
    }

    /**
     * Returns the linked vehicle row, which is null when none was set.
     */
    @Override
    public Vehicle getVehicle() {
        return this.vehicle;
    }

    @Override
    public String getRequestType() {
        return this.requestType;
    }

    @Override
    public VehicleRequestState getRequestState() {
        return this.requestStatus;
    }

    @Override
    public String getRequestId() {
        return this.requestId;
    }

    @Override
    public Long getRequestSubmissionTime() {
        return this.submitTime;
    }

    @Override
    public Long getRequestCompleteTime() {
        return this.completeTime;
    }

    @Override
    public FailureType getFailureType() {
        return this.failureType;
    }

    @Override
    public Integer getOnsCode() {
        return this.onsCode;
    }

    @Override
    public String getOnsSubCode() {
        return this.onsSubCode;
    }

    @Override
    public RequestSource getChannelType() {
        return this.channelType;
    }
}
