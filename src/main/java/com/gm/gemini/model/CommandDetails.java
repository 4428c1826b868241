package com.gm.gemini.model;

/**
 * A vehicle command by name and the state its request is in.
 */
public class CommandDetails {
    public String vehicleCommand;
    public VehicleRequestState vehicleRequestState;
}
