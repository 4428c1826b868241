package com.gm.gemini.model;

import java.util.ArrayList;

/**
 * A service offered in a marketing category, with the reason it is not active when it is not.
 */
public class MarketingService {

    /** The services of one category. */
    public static class MarketingServices extends ArrayList<MarketingService> {
    }

    private String serviceName;
    private String reasonCode;

    public String getServiceName() {
        return this.serviceName;
    }

    public String getReasonCode() {
        return this.reasonCode;
    }
}
