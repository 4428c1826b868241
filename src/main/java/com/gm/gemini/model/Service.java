package com.gm.gemini.model;

import java.util.List;

/**
 * A product service of a vehicle with its capability and entitlement.
 */
public interface Service {

    String getServiceId();

    Boolean getIsCapable();

    Boolean getIsEntitled();

    boolean isNotificationCapable();

    List<String> getReasonCodes();
}
