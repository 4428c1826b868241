package com.gm.plugin.schedule_service.model;

/**
 * One line of a service lane visit; a line of type "SERVICE" names a booked service.
 */
public class LineItem {

    private String type;
    private String name;

    public String getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }
}
