package com.gm.gmoc.service_visit.model;

/**
 * One service visit as the service visit web service returns it: when it was created, its current
 * tracking status and the line items the customer may approve.
 */
public class ServiceVisitResponse {
    public String createdDateTime;
    public TrackingStatus trackingStatus;

    public static class TrackingStatus {
        public String message;
        public String timestamp;
    }

    public static class LineItems {

        public static class Item {
            public String id;
            public String actionState;
        }
    }
}
