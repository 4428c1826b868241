/*
 * Holds one visit's locator, status, date, start time, customer, vehicle and line items, with
 * getters only. The date and the start time stay strings, so any parsing is left to callers.
 * AppointmentTime and Customer are nested holders of one field each.
 */
package com.gm.plugin.schedule_service.model;

import java.util.List;

/**
 * A service lane visit, as the appointments service returns it. The date is yyyy-MM-dd and the
 * start time HH:mm:ss.SSS.
 */
public class ServiceLaneVisit {

    private String recordLocator;
    private String appointmentStatus;
    private String appointmentDate;
    private AppointmentTime appointmentTime;
    private Customer customer;
    private Vehicle vehicle;
    /**
     * May be null; the getter does not substitute an empty list.
     */
    private List<LineItem> lineItems;

    public String getRecordLocator() {
        return this.recordLocator;
    }

    public String getAppointmentStatus() {
        return this.appointmentStatus;
    }

    public String getAppointmentDate() {
        return this.appointmentDate;
    }

    public AppointmentTime getAppointmentTime() {
        return this.appointmentTime;
    }

    public Customer getCustomer() {
        return this.customer;
    }

    public Vehicle getVehicle() {
        return this.vehicle;
    }

    public List<LineItem> getLineItems() {
        return this.lineItems;
    }

    /**
     * The start time sits inside its own object, so callers go through
     * getAppointmentTime().getStart() and must check both for null.
     */
    public static class AppointmentTime {
        private String start;

        public String getStart() {
            return this.start;
        }
    }

    public static class Customer {
        private String gcin;

        public String getGcin() {
            return this.gcin;
        }
    }
}
