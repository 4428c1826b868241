package com.gm.gemini.model;

/**
 * Details of a vehicle, such as its last known location.
 */
public interface VehicleDetails {
}
