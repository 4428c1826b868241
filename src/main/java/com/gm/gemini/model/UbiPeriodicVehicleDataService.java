package com.gm.gemini.model;

/**
 * The usage-based insurance state of the Smart Driver service.
 */
public interface UbiPeriodicVehicleDataService {

    String getDiscountEligibilityStatus();

    String getInsuranceCarrierName();

    String getInsuranceLandingPageUrl();

    String getNotificationId();
}
