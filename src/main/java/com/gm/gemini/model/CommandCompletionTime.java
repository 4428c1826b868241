package com.gm.gemini.model;

/**
 * When a command of a given request type last completed for a vehicle.
 */
public interface CommandCompletionTime {

    String getRequestType();

    Long getCreated();
}
