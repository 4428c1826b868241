package com.gm.gmoc.service_visit.model;

import java.util.List;

/**
 * One service visit as the service visit web service returns it: when it was created, its current
 * tracking status and the line items the customer may approve.
 */
public class ServiceVisitResponse {
    public int id;
    public String createdDateTime;
    public TrackingStatus trackingStatus;
    public LineItems lineItems;

    public static class TrackingStatus {
        public String message;
        public String timestamp;
    }

    public static class LineItems {
        public List<Item> item;

        /**
         * One line item of the visit; its action state is PENDING_APPROVAL until the customer
         * approves (APPROVED) or declines (DECLINED) it.
         */
        public static class Item {
            public String id;
            public String actionState;
            public String description;
            public String price;
        }
    }
}
