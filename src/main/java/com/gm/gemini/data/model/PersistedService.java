/*
 * Stores one service's capability and entitlement state for a vehicle. The copying constructor and
 * later refreshes both go through updateFields, so a new row and an updated one take the same
 * values from a Service.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored product service of a vehicle; a vehicle has one row per service id.
 */
@Table(name = "service")
public class PersistedService extends ModelBase implements Service {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "service_id")
    private String serviceId;
    /**
     * Boxed Booleans, so null is kept when the source does not say whether the service is capable
     * or entitled. notificationCapable, by contrast, is a primitive and reads false by default.
     */
    @Column(name = "is_capable")
    private Boolean isCapable;
    @Column(name = "is_entitled")
    private Boolean isEntitled;
    @Column(name = "notification_capable")
    private boolean notificationCapable;
    @Column(name = "reason_codes")
    private List<String> reasonCodes;

    public PersistedService() {
    }

    public PersistedService(Service service, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        updateFields(service);
    }

    /** Copies the service's values onto this row; the vehicle link is kept. */
    public void updateFields(Service service) {
        this.serviceId = service.getServiceId();
        this.isCapable = service.getIsCapable();
        this.isEntitled = service.getIsEntitled();
        this.notificationCapable = service.isNotificationCapable();
        // A new list is made, so later changes to the source service's list do not reach this row.
        // A null list stays null rather than becoming empty.
        this.reasonCodes = service.getReasonCodes() == null ? null : new ArrayList<>(service.getReasonCodes());
    }

    @Override
    public String getServiceId() {
        return this.serviceId;
    }

    @Override
    public Boolean getIsCapable() {
        return this.isCapable;
    }

    @Override
    public Boolean getIsEntitled() {
        return this.isEntitled;
    }

    @Override
    public boolean isNotificationCapable() {
        return this.notificationCapable;
    }

    @Override
    public List<String> getReasonCodes() {
        return this.reasonCodes;
    }
}
