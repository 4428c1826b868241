/*
 * Implements VehicleRequest with ten final fields set once in the constructor, and each getter
 * returns its field as stored. getId is the only getter with no field behind it. Nothing is
 * checked on the way in, so any argument, null included for the boxed Long and Integer values, is
 * kept exactly as given.
 */
package com.gm.gemini.model;

import unnamed.RequestSource;

/**
 * A vehicle request built in memory, to be saved or to update a stored one. It has no storage id
 * of its own.
 */
public class VehicleRequestPojo implements VehicleRequest {
    private final Vehicle vehicle;
    private final String requestType;
    private final VehicleRequestState requestState;
    private final String requestId;
    /**
     * Boxed rather than primitive, so either time can be stored as null.
     */
    private final Long requestSubmissionTime;
    private final Long requestCompleteTime;
    private final FailureType failureType;
    private final Integer onsCode;
    private final String onsSubCode;
    private final RequestSource channelType;

    /**
     * Arguments follow the order of the getters, from vehicle to channel type; the two Long times
     * share a type, so passing them swapped still compiles and goes unnoticed.
     */
    public VehicleRequestPojo(Vehicle vehicle, String requestType, VehicleRequestState requestState, String requestId,
                              Long requestSubmissionTime, Long requestCompleteTime, FailureType failureType,
                              Integer onsCode, String onsSubCode, RequestSource channelType) {
        this.vehicle = vehicle;
        this.requestType = requestType;
        this.requestState = requestState;
        this.requestId = requestId;
        this.requestSubmissionTime = requestSubmissionTime;
        this.requestCompleteTime = requestCompleteTime;
        this.failureType = failureType;
        this.onsCode = onsCode;
        this.onsSubCode = onsSubCode;
        this.channelType = channelType;
    }

    @Override
    public Long getId() {
        // Returns null in every case, since no field holds an id.
        return null;
    }

    @Override
    public Vehicle getVehicle() {
        return vehicle;
    }

    @Override
    public String getRequestType() {
        return requestType;
    }

    @Override
    public VehicleRequestState getRequestState() {
        return requestState;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public Long getRequestSubmissionTime() {
        return requestSubmissionTime;
    }

    @Override
    public Long getRequestCompleteTime() {
        return requestCompleteTime;
    }

    @Override
    public FailureType getFailureType() {
        return failureType;
    }

    @Override
    public Integer getOnsCode() {
        return onsCode;
    }

    @Override
    public String getOnsSubCode() {
        return onsSubCode;
    }

    @Override
    public RequestSource getChannelType() {
        return channelType;
    }
}
