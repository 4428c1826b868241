/*
 * Holds the vehicle's data allocation as display-ready quantities. refresh reads remaining and
 * available data from the data manager, rescales each between MB and GB and sets the unlimited
 * flag. The constructor calls refresh once, so the fields are filled on creation but change only
 * when refresh is called again.
 */
package unnamed;

import com.gm.gemini.model.DataAllocation;
import com.gm.gemini.model.Quantity;

public final class DataUsageModel {

    private final DataManager vehicleData;

    /**
     * These fields are package-private and are read directly by the presenter.
     */
    boolean unlimited;
    Quantity remaining;
    Quantity available;

    public DataUsageModel(DataManager vehicleData) {
        this.vehicleData = vehicleData;
        this.refresh();
    }

    public final void refresh() {
        DataAllocation dataAllocation = vehicleData.getDataAllocation();
        // When there is no allocation, both quantities become the null quantity and unlimited
        // keeps its previous value.
        if (dataAllocation != null) {
            this.remaining = normalize(dataAllocation.getRemaining());
            this.available = normalize(dataAllocation.getAvailable());
            // a remaining value of 999999 marks an unlimited plan
            if (dataAllocation.getRemaining() != null)
                this.unlimited = dataAllocation.getRemaining().getValue() == 999999.0;
        } else
            this.remaining = this.available = Quantity.nullQuantity();
    }

    /**
     * Returns null for null input. A value of -1 keeps its unit so that isValid can still reject
     * it. Otherwise 2048 MB becomes 2 GB, 0.5 GB becomes 512 MB, and other units or ranges pass
     * through unchanged.
     */
    private static Quantity normalize(Quantity quantity) {
        Quantity normalized = null;
        if (quantity != null) {
            double amount = quantity.getValue();
            String unit = quantity.getUnitOfMeasure();
            if (amount != -1.0) {
                if ("MB".equalsIgnoreCase(unit) && amount >= 1024.0) {
                    amount /= 1024.0;
                    unit = "GB";
                } else if ("GB".equalsIgnoreCase(unit) && amount < 1.0) {
                    amount *= 1024.0;
                    unit = "MB";
                }
            }
            normalized = new Quantity(amount, unit);
        }
        return normalized;
    }

    /**
     * A quantity is usable only if it is non-null, its value is not -1 and it has a unit.
     */
    static boolean isValid(Quantity quantity) {
        return (quantity != null)
            && (quantity.getValue() != -1.0)
            && (quantity.getUnitOfMeasure() != null);
    }

}
