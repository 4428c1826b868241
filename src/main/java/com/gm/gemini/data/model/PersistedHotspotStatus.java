/*
 * Stores a vehicle's hotspot status in hotspot_status, keeping at most one row per vehicle.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.IHotspotStatus;
import com.gm.onstar.sdk.response.HotspotStatus;

/**
 * The stored Wi-Fi hotspot status of a vehicle.
 */
@Table(name = "hotspot_status")
public class PersistedHotspotStatus extends ModelBase implements IHotspotStatus {
    /**
     * A later row for the same vehicle replaces the earlier one on conflict, so only the newest
     * status remains.
     */
    @Column(name = "vehicle", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public PersistedVehicle vehicle;
    @Column(name = "status")
    private HotspotStatus status;

    public PersistedHotspotStatus() {
    }

    public PersistedHotspotStatus(IHotspotStatus hotspotStatus, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.status = hotspotStatus.getStatus();
    }

    @Override
    public HotspotStatus getStatus() {
        return this.status;
    }
}
