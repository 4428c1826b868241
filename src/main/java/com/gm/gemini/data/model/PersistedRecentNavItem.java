package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.RecentNavItem;

/**
 * A recent navigation search or POI of a vehicle; the item is stored as JSON.
 */
@Table(name = "recent_nav_item")
public class PersistedRecentNavItem extends ModelBase {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "recent_nav_item")
    public RecentNavItem recentNavItem;

    public PersistedRecentNavItem() {
    }
}
