package com.gm.plugin.schedule_service.model;

/**
 * One entry of the appointments response: a visit and the dealership it is booked at.
 */
public class VisitsWrapper {

    private ServiceLaneVisit serviceLaneVisit;
    private Dealership dealership;

    public ServiceLaneVisit getServiceLaneVisit() {
        return this.serviceLaneVisit;
    }

    public Dealership getDealership() {
        return this.dealership;
    }
}
