/*
 * Routes vehicle data values by name. createElement picks the element class that formats a value,
 * getPersistenceKey gives the storage key for it, and getDayOfWeek maps a departure-time name to a
 * weekday. Incoming names use underscores and storage keys use spaces. Two static maps, filled
 * once at class load and only read afterwards, link them. A name can reach createElement without
 * being storable: the departure-time names have a weekday but no persistence key, so
 * getPersistenceKey throws for them.
 */
package unnamed;

import com.gm.gemini.model.DayOfWeek;

import java.util.HashMap;

public final class DiagnosticElementKeys {

    /**
     * Persistence keys, used as the values of persistenceKeys. Each is paired with exactly one
     * incoming name in the static block below.
     */
    private static final String EV_PLUGGED_STATE_KEY = "CURRENT EV PLUGGED STATE";

    private static final String EV_CHARGING_STATE_KEY = "CURRENT EV CHARGING STATE";

    private static final String EV_PLUG_VOLTAGE_KEY = "EV PLUG VOLTAGE";

    private static final String PRIORITY_CHARGE_STATUS_KEY = "CURRENT EV PRIORITY CHARGING STATUS";

    private static final String PRIORITY_CHARGE_STATUS_INDICATION_KEY = "CURRENT EV PRIORITY CHARGING STATUS ACTIVE INDICATION";

    private static final String CHARGE_MODE_KEY = "CHARGE MODE";

    private static final String CHARGER_POWER_LEVEL_KEY = "CHARGER POWER LEVEL";

    private static final String LIFETIME_ODOMETER_KEY = "LIFETIME ODOMETER";

    private static final String EV_BATTERY_LEVEL_PERCENT_KEY = "EV BATTERY LEVEL PERCENT";

    private static final String EV_RANGE_KEY = "EV RANGE";

    private static final String TIRE_PRESSURE_LF_VALUE_KEY = "TIRE PRESSURE LEFT FRONT VALUE";

    private static final String TIRE_PRESSURE_LF_STATUS_KEY = "TIRE PRESSURE LEFT FRONT STATUS";

    private static final String TIRE_PRESSURE_LR_VALUE_KEY = "TIRE PRESSURE LEFT REAR VALUE";

    private static final String TIRE_PRESSURE_LR_STATUS_KEY = "TIRE PRESSURE LEFT REAR STATUS";

    private static final String TIRE_PRESSURE_RF_VALUE_KEY = "TIRE PRESSURE RIGHT FRONT VALUE";

    private static final String TIRE_PRESSURE_RF_STATUS_KEY = "TIRE PRESSURE RIGHT FRONT STATUS";

    private static final String TIRE_PRESSURE_RR_VALUE_KEY = "TIRE PRESSURE RIGHT REAR VALUE";

    private static final String TIRE_PRESSURE_RR_STATUS_KEY = "TIRE PRESSURE RIGHT REAR STATUS";

    private static final String EV_SCHEDULED_CHARGE_120_START_TIME_KEY = "SCHED CHG START 120V";

    private static final String EV_SCHEDULED_CHARGE_120_END_TIME_KEY = "EST CHG END 120V";

    private static final String EV_SCHEDULED_CHARGE_240_START_TIME_KEY = "SCHED CHG START 240V";

    private static final String EV_SCHEDULED_CHARGE_240_END_TIME_KEY = "EST CHG END 240V";

    private static final String EV_SCHEDULED_CHARGE_120_START_TIME_DAY_KEY = "SCHED CHG START 120V DAY";

    private static final String EV_SCHEDULED_CHARGE_120_END_TIME_DAY_KEY = "EST CHG END 120V DAY";

    private static final String EV_SCHEDULED_CHARGE_240_START_TIME_DAY_KEY = "SCHED CHG START 240V DAY";

    private static final String EV_SCHEDULED_CHARGE_240_END_TIME_DAY_KEY = "EST CHG END 240V DAY";

    /**
     * Incoming names for per-weekday departure times. They serve as case labels in createElement
     * and as keys of dayOfWeekByKey, and they have no persistence key.
     */
    private static final String NEXT_PLANNED_DEPARTURE_TIME_MONDAY = "NEXT_PLANNED_DEPARTURE_TIME_MONDAY";
    private static final String NEXT_PLANNED_DEPARTURE_TIME_TUESDAY = "NEXT_PLANNED_DEPARTURE_TIME_TUESDAY";
    private static final String NEXT_PLANNED_DEPARTURE_TIME_WEDNESDAY = "NEXT_PLANNED_DEPARTURE_TIME_WEDNESDAY";
    private static final String NEXT_PLANNED_DEPARTURE_TIME_THURSDAY = "NEXT_PLANNED_DEPARTURE_TIME_THURSDAY";
    private static final String NEXT_PLANNED_DEPARTURE_TIME_FRIDAY = "NEXT_PLANNED_DEPARTURE_TIME_FRIDAY";
    private static final String NEXT_PLANNED_DEPARTURE_TIME_SATURDAY = "NEXT_PLANNED_DEPARTURE_TIME_SATURDAY";
    private static final String NEXT_PLANNED_DEPARTURE_TIME_SUNDAY = "NEXT_PLANNED_DEPARTURE_TIME_SUNDAY";

    /**
     * Incoming names as matched against VehicleDataValue.name. They must stay compile-time
     * constants, because the switch in createElement uses them as case labels.
     */
    private static final String EV_PLUGGED_STATE = "CURRENT_EV_PLUGGED_STATE";
    private static final String EV_CHARGING_STATE = "CURRENT_EV_CHARGING_STATE";
    private static final String EV_PLUG_VOLTAGE = "CURRENT_EV_PLUG_VOLTAGE";
    private static final String EV_BATTERY_LEVEL_PERCENT = "EV_BATTERY_LEVEL_PERCENT";
    private static final String EV_RANGE = "EV_RANGE";
    private static final String LIFETIME_ODOMETER = "LIFE_TIME_ODOMETER";
    private static final String PRIORITY_CHARGE_STATUS = "CURRENT_EV_PRIORITY_CHARGE_STATUS_ACTIVE";
    private static final String PRIORITY_CHARGE_STATUS_INDICATION = "CURRENT_EV_PRIORITY_CHARGE_STATUS_ACTIVE_INDICATION";
    private static final String CHARGE_MODE = "CHARGE_MODE";
    private static final String CHARGER_POWER_LEVEL = "CHARGER_POWER_LEVEL_PREFERENCE";
    private static final String TIRE_PRESSURE_LF = "TIRE_PRESSURE_LF_VALUE";
    private static final String TIRE_PRESSURE_LR = "TIRE_PRESSURE_LR_VALUE";
    private static final String TIRE_PRESSURE_RF = "TIRE_PRESSURE_RF_VALUE";
    private static final String TIRE_PRESSURE_RR = "TIRE_PRESSURE_RR_VALUE";
    private static final String TIRE_PRESSURE_LF_STATUS = "TIRE_PRESSURE_LF_STATUS";
    private static final String TIRE_PRESSURE_LR_STATUS = "TIRE_PRESSURE_LR_STATUS";
    private static final String TIRE_PRESSURE_RF_STATUS = "TIRE_PRESSURE_RF_STATUS";
    private static final String TIRE_PRESSURE_RR_STATUS = "TIRE_PRESSURE_RR_STATUS";
    private static final String EV_SCHEDULED_CHARGE_120_START_TIME = "EST_CHG_START_120V";
    private static final String EV_SCHEDULED_CHARGE_120_END_TIME = "EST_CHG_END_120V";
    private static final String EV_SCHEDULED_CHARGE_240_START_TIME = "EST_CHG_START_240V";
    private static final String EV_SCHEDULED_CHARGE_240_END_TIME = "EST_CHG_END_240V";
    private static final String EV_SCHEDULED_CHARGE_120_START_TIME_DAY = "EST_CHG_START_120V_DAY";
    private static final String EV_SCHEDULED_CHARGE_120_END_TIME_DAY = "EST_CHG_END_120V_DAY";
    private static final String EV_SCHEDULED_CHARGE_240_START_TIME_DAY = "EST_CHG_START_240V_DAY";
    private static final String EV_SCHEDULED_CHARGE_240_END_TIME_DAY = "EST_CHG_END_240V_DAY";

    /**
     * Maps each incoming name to its persistence key. It is filled by the static block below and
     * read only by getPersistenceKey. A name added to createElement needs an entry here too if it
     * is to be stored.
     */
    private static final HashMap<String, String> persistenceKeys = new HashMap<>();

    static {
        // Each put pairs one name with its key. Because HashMap keeps the last put for a key, a
        // repeated name would silently replace an earlier pairing.
        persistenceKeys.put(LIFETIME_ODOMETER, LIFETIME_ODOMETER_KEY);
        persistenceKeys.put(EV_BATTERY_LEVEL_PERCENT, EV_BATTERY_LEVEL_PERCENT_KEY);
        persistenceKeys.put(EV_RANGE, EV_RANGE_KEY);
        persistenceKeys.put(EV_CHARGING_STATE, EV_CHARGING_STATE_KEY);
        persistenceKeys.put(PRIORITY_CHARGE_STATUS, PRIORITY_CHARGE_STATUS_KEY);
        persistenceKeys.put(PRIORITY_CHARGE_STATUS_INDICATION, PRIORITY_CHARGE_STATUS_INDICATION_KEY);
        persistenceKeys.put(EV_PLUGGED_STATE, EV_PLUGGED_STATE_KEY);
        persistenceKeys.put(EV_PLUG_VOLTAGE, EV_PLUG_VOLTAGE_KEY);
        persistenceKeys.put(TIRE_PRESSURE_LF, TIRE_PRESSURE_LF_VALUE_KEY);
        persistenceKeys.put(TIRE_PRESSURE_LR, TIRE_PRESSURE_LR_VALUE_KEY);
        persistenceKeys.put(TIRE_PRESSURE_RF, TIRE_PRESSURE_RF_VALUE_KEY);
        persistenceKeys.put(TIRE_PRESSURE_RR, TIRE_PRESSURE_RR_VALUE_KEY);
        persistenceKeys.put(TIRE_PRESSURE_LF_STATUS, TIRE_PRESSURE_LF_STATUS_KEY);
        persistenceKeys.put(TIRE_PRESSURE_LR_STATUS, TIRE_PRESSURE_LR_STATUS_KEY);
        persistenceKeys.put(TIRE_PRESSURE_RF_STATUS, TIRE_PRESSURE_RF_STATUS_KEY);
        persistenceKeys.put(TIRE_PRESSURE_RR_STATUS, TIRE_PRESSURE_RR_STATUS_KEY);
        persistenceKeys.put(EV_SCHEDULED_CHARGE_120_START_TIME, EV_SCHEDULED_CHARGE_120_START_TIME_KEY);
        persistenceKeys.put(EV_SCHEDULED_CHARGE_120_END_TIME, EV_SCHEDULED_CHARGE_120_END_TIME_KEY);
        persistenceKeys.put(EV_SCHEDULED_CHARGE_240_START_TIME, EV_SCHEDULED_CHARGE_240_START_TIME_KEY);
        persistenceKeys.put(EV_SCHEDULED_CHARGE_240_END_TIME, EV_SCHEDULED_CHARGE_240_END_TIME_KEY);
        persistenceKeys.put(EV_SCHEDULED_CHARGE_120_START_TIME_DAY, EV_SCHEDULED_CHARGE_120_START_TIME_DAY_KEY);
        persistenceKeys.put(EV_SCHEDULED_CHARGE_120_END_TIME_DAY, EV_SCHEDULED_CHARGE_120_END_TIME_DAY_KEY);
        persistenceKeys.put(EV_SCHEDULED_CHARGE_240_START_TIME_DAY, EV_SCHEDULED_CHARGE_240_START_TIME_DAY_KEY);
        persistenceKeys.put(EV_SCHEDULED_CHARGE_240_END_TIME_DAY, EV_SCHEDULED_CHARGE_240_END_TIME_DAY_KEY);
        persistenceKeys.put(CHARGE_MODE, CHARGE_MODE_KEY);
        persistenceKeys.put(CHARGER_POWER_LEVEL, CHARGER_POWER_LEVEL_KEY);
    }

    /**
     * Maps each departure-time name to its weekday. It is filled once and read only by
     * getDayOfWeek.
     */
    private static final HashMap<String, DayOfWeek> dayOfWeekByKey = new HashMap<>();

    static {
        dayOfWeekByKey.put(NEXT_PLANNED_DEPARTURE_TIME_MONDAY, DayOfWeek.MON);
        dayOfWeekByKey.put(NEXT_PLANNED_DEPARTURE_TIME_TUESDAY, DayOfWeek.TUE);
        dayOfWeekByKey.put(NEXT_PLANNED_DEPARTURE_TIME_WEDNESDAY, DayOfWeek.WED);
        dayOfWeekByKey.put(NEXT_PLANNED_DEPARTURE_TIME_THURSDAY, DayOfWeek.THU);
        dayOfWeekByKey.put(NEXT_PLANNED_DEPARTURE_TIME_FRIDAY, DayOfWeek.FRI);
        dayOfWeekByKey.put(NEXT_PLANNED_DEPARTURE_TIME_SATURDAY, DayOfWeek.SAT);
        dayOfWeekByKey.put(NEXT_PLANNED_DEPARTURE_TIME_SUNDAY, DayOfWeek.SUN);
    }

    /**
     * Chooses the element class by the exact, case-sensitive name. A null name throws
     * NullPointerException, because a switch on a null String does. Names not listed, including
     * the scheduled-charge day names that do have persistence keys, get a
     * GenericDiagnosticElement.
     */
    public static BaseDiagnosticElement createElement(VehicleDataValue dataValue) {
        switch (dataValue.name) {
            // Custom DiagnsticElements
            case TIRE_PRESSURE_LF_STATUS:
            case TIRE_PRESSURE_LR_STATUS:
            case TIRE_PRESSURE_RF_STATUS:
            case TIRE_PRESSURE_RR_STATUS:
                // All four tire-pressure status names share one formatter. The matching pressure
                // value names fall to the generic element.
                return new TirePressureStatusElement(dataValue);

            case EV_CHARGING_STATE:
                return new EvChargingStateElement(dataValue);

            case EV_PLUG_VOLTAGE:
                return new EvPlugVoltageElement(dataValue);

            case EV_PLUGGED_STATE:
                return new EvPluggedStateElement(dataValue);

            case CHARGE_MODE:
                return new ChargeModeElement(dataValue);

            // Only the priority status name gets the boolean formatter.
            case PRIORITY_CHARGE_STATUS:
                return new PriorityChargeStatusElement(dataValue);

            // The charger power level preference name maps to the class that turns codes 1 to 4
            // into reduction levels.
            case CHARGER_POWER_LEVEL:
                return new ChargerPowerLevelElement(dataValue);

            // The weekday departure names and the four scheduled-charge start and end names are
            // all formatted by the same time element class.
            case NEXT_PLANNED_DEPARTURE_TIME_MONDAY:
            case NEXT_PLANNED_DEPARTURE_TIME_TUESDAY:
            case NEXT_PLANNED_DEPARTURE_TIME_WEDNESDAY:
            case NEXT_PLANNED_DEPARTURE_TIME_THURSDAY:
            case NEXT_PLANNED_DEPARTURE_TIME_FRIDAY:
            case NEXT_PLANNED_DEPARTURE_TIME_SATURDAY:
            case NEXT_PLANNED_DEPARTURE_TIME_SUNDAY:
            case EV_SCHEDULED_CHARGE_120_START_TIME:
            case EV_SCHEDULED_CHARGE_120_END_TIME:
            case EV_SCHEDULED_CHARGE_240_START_TIME:
            case EV_SCHEDULED_CHARGE_240_END_TIME:
                return new ScheduledChargeTimeElement(dataValue);

            // The priority indication name takes the generic element, unlike the status name,
            // which gets PriorityChargeStatusElement.
            case PRIORITY_CHARGE_STATUS_INDICATION:
            default:
                return new GenericDiagnosticElement(dataValue);
        }
    }

    /**
     * Returns the storage key for a value's name, or throws the checked
     * DiagnosticKeyNotFoundException instead of returning null, so callers must handle names
     * without a key. Example: "TIRE_PRESSURE_LF_STATUS" gives "TIRE PRESSURE LEFT FRONT STATUS".
     * "NEXT_PLANNED_DEPARTURE_TIME_MONDAY" has no entry, so get returns null and the call throws.
     */
    public static String getPersistenceKey(VehicleDataValue dataValue) throws DiagnosticKeyNotFoundException {
        // dataValue itself must be non-null. A null name just finds no entry.
        String persistenceKey = persistenceKeys.get(dataValue.name);
        // The lookup result is tested with StringUtils.isNullOrEmpty. When that rejects it, the
        // exception message names the element.
        if (StringUtils.isNullOrEmpty(persistenceKey)) {
            throw new DiagnosticKeyNotFoundException("No Persistence Key found for diagnostic element: " + dataValue.name);
        }
        return persistenceKey;
    }

    /**
     * Returns null for any name other than the seven departure-time names, including null itself.
     */
    public static DayOfWeek getDayOfWeek(String key) {
        return dayOfWeekByKey.get(key);
    }
}
