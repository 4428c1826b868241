package com.gm.plugin.schedule_service.model;

/**
 * The make of a service lane visit's vehicle, as the appointments service returns it.
 */
public class Make {

    private String make;

    public String getMake() {
        return this.make;
    }
}
