/*
 * Read-only record of a vehicle's data service: opt-in and task state as strings, and Long created
 * and updated values.
 */
package com.gm.gemini.model;

public interface VehicleDataServiceStatus {

    String getVin();

    String getServiceCode();

    String getOptInStatus();

    String getOptInDate();

    String getNextAssessmentDate();

    String getTaskSetDate();

    String getTaskStatus();

    Long getCreated();

    Long getUpdated();
}
