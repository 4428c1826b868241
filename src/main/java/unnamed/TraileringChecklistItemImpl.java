/*
 * Holds one checklist entry: an item name, a vehicle VIN and a hitch type, set in the constructor
 * and only read afterwards, since no setter exists.
 */
package unnamed;

import com.gm.gemini.model.TraileringChecklistItem;

public final class TraileringChecklistItemImpl implements TraileringChecklistItem {

    private String hitchType;
    private String itemName;
    private String vin;

    public TraileringChecklistItemImpl(String itemName, String vin, String hitchType) {
        this.itemName = itemName;
        this.vin = vin;
        this.hitchType = hitchType;
    }

    @Override
    public final String getVin() {
        return vin;
    }

    @Override
    public final String getHitchType() {
        return hitchType;
    }

    @Override
    public final String getItemName() {
        return itemName;
    }

    @Override
    public final String toString() {
        // Joins the three fields with single spaces in name, VIN, hitch order; a null field prints
        // as "null".
        return itemName + " " + vin + " " + hitchType;
    }
}
