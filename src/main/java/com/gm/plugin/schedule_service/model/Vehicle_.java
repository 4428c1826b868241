package com.gm.plugin.schedule_service.model;

/**
 * The description of the vehicle of a service lane visit: make, model and model year, as the
 * appointments service returns it.
 */
public class Vehicle_ {

    private Make make;
    private Model model;
    private Integer year;

    public Make getMake() {
        return this.make;
    }

    public Model getModel() {
        return this.model;
    }

    public Integer getYear() {
        return this.year;
    }
}
