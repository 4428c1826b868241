package com.gm.plugin.schedule_service.model;

/**
 * The model of a service lane visit's vehicle, as the appointments service returns it.
 */
public class Model {

    private String model;

    public String getModel() {
        return this.model;
    }
}
