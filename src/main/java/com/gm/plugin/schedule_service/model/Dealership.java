/*
 * Holds a dealership's code, name, address, departments and coordinates with getters only. Nothing
 * here sets the fields, so each getter returns whatever the object was filled with, including
 * null.
 */
package com.gm.plugin.schedule_service.model;

import java.util.List;

/**
 * The dealership of a service lane visit, as the appointments service returns it.
 */
public class Dealership {

    private String bac;
    private String name;
    private Address address;
    private List<Department> departments;
    /**
     * Boxed Doubles, so a missing coordinate is null and unboxing it without a check throws.
     */
    private Double latitude;
    private Double longitude;

    public String getBac() {
        return this.bac;
    }

    public String getName() {
        return this.name;
    }

    public Address getAddress() {
        return this.address;
    }

    /**
     * Returns the held list itself, which may be null; unlike VisitsWrapperResponse, no empty list
     * is substituted.
     */
    public List<Department> getDepartments() {
        return this.departments;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }
}
