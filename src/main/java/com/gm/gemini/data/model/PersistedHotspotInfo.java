/*
 * Stores a vehicle's Wi-Fi hotspot name and password in hotspot_info, keeping at most one row per
 * vehicle.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.IHotspotInfo;

/**
 * The stored Wi-Fi hotspot name and password of a vehicle.
 */
@Table(name = "hotspot_info")
public class PersistedHotspotInfo extends ModelBase implements IHotspotInfo {
    /**
     * The unique constraint with REPLACE means saving a second row for the same vehicle deletes
     * the earlier one, so the latest save wins.
     */
    @Column(name = "vehicle", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public PersistedVehicle vehicle;
    @Column(name = "ssid")
    private String ssid;
    @Column(name = "password")
    private String password;

    public PersistedHotspotInfo() {
    }

    public PersistedHotspotInfo(IHotspotInfo hotspotInfo, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.ssid = hotspotInfo.getSSID();
        this.password = hotspotInfo.getPassword();
    }

    @Override
    public String getSSID() {
        return this.ssid;
    }

    @Override
    public String getPassword() {
        return this.password;
    }
}
