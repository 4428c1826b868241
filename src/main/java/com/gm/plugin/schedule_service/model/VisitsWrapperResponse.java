package com.gm.plugin.schedule_service.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The appointments service's answer: the customer's visits, each with its dealership.
 */
public class VisitsWrapperResponse {

    private List<VisitsWrapper> visitsWrapper;

    /**
     * Never null; an answer without visits gives an empty list.
     */
    public List<VisitsWrapper> getVisitsWrapper() {
        if (this.visitsWrapper == null) {
            this.visitsWrapper = new ArrayList<>();
        }
        return this.visitsWrapper;
    }
}
