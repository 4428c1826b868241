package unnamed;

/**
 * Names of diagnostic elements as the vehicle sends them (lookupKey) and as the app shows and
 * stores them (displayName). ElementName holds the names of every source; the variants and
 * aliases hold the names particular to one kind of source.
 */
public final class DiagnosticElementNames {

    private DiagnosticElementNames() {
    }

    public enum ElementName {
        LIFETIME_ODOMETER("LIFE_TIME_ODOMETER", "LIFETIME ODOMETER"),
        EV_BATTERY_LEVEL_PERCENT("EV_BATTERY_LEVEL_PERCENT", "EV BATTERY LEVEL PERCENT"),
        EV_RANGE("EV_RANGE", "EV RANGE"),
        EV_CHARGING_STATE("CURRENT_EV_CHARGING_STATE", "CURRENT EV CHARGING STATE"),
        EV_PLUGGED_STATE("CURRENT_EV_PLUGGED_STATE", "CURRENT EV PLUGGED STATE"),
        EV_PLUG_VOLTAGE("CURRENT_EV_PLUG_VOLTAGE", "EV PLUG VOLTAGE"),
        PRIORITY_CHARGE_STATUS("CURRENT_EV_PRIORITY_CHARGE_STATUS_ACTIVE", "CURRENT EV PRIORITY CHARGING STATUS"),
        PRIORITY_CHARGE_STATUS_INDICATION("CURRENT_EV_PRIORITY_CHARGE_STATUS_ACTIVE_INDICATION",
                "CURRENT EV PRIORITY CHARGING STATUS ACTIVE INDICATION"),
        CHARGE_MODE("CHARGE_MODE", "CHARGE MODE"),
        CHARGER_POWER_LEVEL("CHARGER_POWER_LEVEL_PREFERENCE", "CHARGER POWER LEVEL"),
        TIRE_PRESSURE_LF_VALUE("TIRE_PRESSURE_LF_VALUE", "TIRE PRESSURE LEFT FRONT VALUE"),
        TIRE_PRESSURE_LR_VALUE("TIRE_PRESSURE_LR_VALUE", "TIRE PRESSURE LEFT REAR VALUE"),
        TIRE_PRESSURE_RF_VALUE("TIRE_PRESSURE_RF_VALUE", "TIRE PRESSURE RIGHT FRONT VALUE"),
        TIRE_PRESSURE_RR_VALUE("TIRE_PRESSURE_RR_VALUE", "TIRE PRESSURE RIGHT REAR VALUE"),
        TIRE_PRESSURE_LF_STATUS("TIRE_PRESSURE_LF_STATUS", "TIRE PRESSURE LEFT FRONT STATUS"),
        TIRE_PRESSURE_LR_STATUS("TIRE_PRESSURE_LR_STATUS", "TIRE PRESSURE LEFT REAR STATUS"),
        TIRE_PRESSURE_RF_STATUS("TIRE_PRESSURE_RF_STATUS", "TIRE PRESSURE RIGHT FRONT STATUS"),
        TIRE_PRESSURE_RR_STATUS("TIRE_PRESSURE_RR_STATUS", "TIRE PRESSURE RIGHT REAR STATUS"),
        EV_SCHEDULED_CHARGE_120_START_TIME("EST_CHG_START_120V", "SCHED CHG START 120V"),
        EV_SCHEDULED_CHARGE_120_END_TIME("EST_CHG_END_120V", "EST CHG END 120V"),
        EV_SCHEDULED_CHARGE_240_START_TIME("EST_CHG_START_240V", "SCHED CHG START 240V"),
        EV_SCHEDULED_CHARGE_240_END_TIME("EST_CHG_END_240V", "EST CHG END 240V");

        public final String lookupKey;
        public final String displayName;

        ElementName(String lookupKey, String displayName) {
            this.lookupKey = lookupKey;
            this.displayName = displayName;
        }
    }

    /**
     * Names one kind of source sends in its own form; none are known yet.
     */
    public enum ElementNameVariant {
        ;

        public final String lookupKey;
        public final String displayName;

        ElementNameVariant(String lookupKey, String displayName) {
            this.lookupKey = lookupKey;
            this.displayName = displayName;
        }
    }

    /**
     * Other names some sources use for an element; none are known yet.
     */
    public enum ElementNameAlias {
        ;

        public final String lookupKey;
        public final String displayName;

        ElementNameAlias(String lookupKey, String displayName) {
            this.lookupKey = lookupKey;
            this.displayName = displayName;
        }
    }
}
