/*
 * Records one checked item name for a VIN and hitch type, copied from another
 * TraileringChecklistItem and read back through the getters.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.TraileringChecklistItem;

/**
 * A stored checked item of a vehicle's trailering checklist for one hitch type.
 */
@Table(name = "trailering_checklist_item")
public class PersistedTraileringChecklistItem extends ModelBase implements TraileringChecklistItem {
    /**
     * Ties the item to a vehicle by this VIN string rather than by a vehicle row link. The
     * constructor stores the value exactly as the item returns it, with no digesting.
     */
    @Column(name = "vin")
    private String vin;
    @Column(name = "item_name")
    private String itemName;
    @Column(name = "hitch_type")
    private String hitchType;

    public PersistedTraileringChecklistItem() {
    }

    public PersistedTraileringChecklistItem(TraileringChecklistItem item) {
        this.vin = item.getVin();
        this.itemName = item.getItemName();
        this.hitchType = item.getHitchType();
    }

    @Override
    public String getItemName() {
        return this.itemName;
    }

    @Override
    public String getVin() {
        return this.vin;
    }

    @Override
    public String getHitchType() {
        return this.hitchType;
    }
}
