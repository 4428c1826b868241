package com.gm.plugin.schedule_service.model;

/**
 * A department of a dealership, e.g. "SERVICE", and its phone number, as the appointments service
 * returns it.
 */
public class Department {

    private String name;
    private String phoneNumber;

    public String getName() {
        return this.name;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }
}
