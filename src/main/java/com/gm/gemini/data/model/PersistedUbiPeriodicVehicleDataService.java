/*
 * Keeps one vehicle's usage-based insurance details: eligibility status, carrier name, landing
 * page address and a notification id. They are copied from an UbiPeriodicVehicleDataService and
 * read back through the getters.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.UbiPeriodicVehicleDataService;

/**
 * The stored usage-based insurance state of a vehicle's Smart Driver service.
 */
@Table(name = "ubi_periodic_vehicle_data_service")
public class PersistedUbiPeriodicVehicleDataService extends ModelBase implements UbiPeriodicVehicleDataService {
    /**
     * Stored as the id of the vehicle row these details belong to.
     */
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "discount_eligibility_status")
    private String discountEligibilityStatus;
    @Column(name = "insurance_carrier_name")
    private String insuranceCarrierName;
    /**
     * Kept as a plain string; it is neither parsed nor validated here.
     */
    @Column(name = "insurance_landing_page_url")
    private String insuranceLandingPageUrl;
    @Column(name = "notification_id")
    private String notificationId;
    @Column(name = "next_assessment_date")
    private String nextAssessmentDate;

    public PersistedUbiPeriodicVehicleDataService() {
    }

    /**
     * Copies each of the four values as the source returns it. Nulls are kept and nothing is
     * checked.
     */
    public PersistedUbiPeriodicVehicleDataService(UbiPeriodicVehicleDataService service, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.discountEligibilityStatus = service.getDiscountEligibilityStatus();
        this.insuranceCarrierName = service.getInsuranceCarrierName();
        this.insuranceLandingPageUrl = service.getInsuranceLandingPageUrl();
        this.notificationId = service.getNotificationId();
    }

    @Override
    public String getDiscountEligibilityStatus() {
        return this.discountEligibilityStatus;
    }

    @Override
    public String getInsuranceCarrierName() {
        return this.insuranceCarrierName;
    }

    @Override
    public String getInsuranceLandingPageUrl() {
        return this.insuranceLandingPageUrl;
    }

    @Override
    public String getNotificationId() {
        return this.notificationId;
    }

    public String getNextAssessmentDate() {
        return this.nextAssessmentDate;
    }
}
