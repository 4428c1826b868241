/*
 * Read view of a vehicle request: its storage id, vehicle, type string, state, timings, failure
 * details and RequestSource channel.
 */
package com.gm.gemini.model;

import unnamed.RequestSource;

public interface VehicleRequest {

    Long getId();

    Vehicle getVehicle();

    String getRequestType();

    VehicleRequestState getRequestState();

    String getRequestId();

    Long getRequestSubmissionTime();

    Long getRequestCompleteTime();

    FailureType getFailureType();

    Integer getOnsCode();

    String getOnsSubCode();

    RequestSource getChannelType();
}
