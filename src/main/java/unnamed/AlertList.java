/*
 * Holds a mutable list of alerts, each pairing an optional integer code with an AlertType
 * category.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AlertList {
    public final List<AlertItem> items = new ArrayList<>();

    public static final class AlertItem {
        public final int alertType;
        public final AlertType alertTypeValue;

        /**
         * Sets alertType to -1 when no integer code is given; alertTypeValue still holds the
         * category.
         */
        public AlertItem(AlertType alertType) {
            this.alertType = -1;
            this.alertTypeValue = alertType;
        }

        public AlertItem(int i, AlertType alertType) {
            this.alertType = i;
            this.alertTypeValue = alertType;
        }
    }

    public enum AlertType {
        DIESEL_EXHAUST_FLUID,
        TIRE_PRESSURE,
        FUEL_AND_BATTERY,
        FUEL,
        BATTERY
    }
}
