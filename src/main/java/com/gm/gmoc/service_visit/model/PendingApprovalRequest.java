package com.gm.gmoc.service_visit.model;

import java.util.List;

/**
 * Body of the request that approves or declines the pending line items of a service visit.
 */
public class PendingApprovalRequest {
    public LineItems lineItems;

    public static class LineItems {
        public List<Item> item;

        /**
         * One line item by id, with the action state the customer chose for it.
         */
        public static class Item {
            public String id;
            public String actionState;
        }
    }
}
