/*
 * Lists the diagnostic elements the app knows. Each constant holds the name the service reports,
 * the name it is stored under, and a DiagnosticsElementType such as TIME, PERCENTAGE or PRESSURE.
 * In the oil life and tire pressure pairs, two constants share one reported key, so a lookup by
 * getKey alone finds two matches there. getFinalKey is unique across all constants, and no text is
 * parsed in this enum.
 */
package com.gm.gemini.model;

/**
 * A diagnostic element reported by the vehicle. getKey is the element name the service reports;
 * getFinalKey is the name the element is stored under, which differs from the key only for the
 * status half of the tire pressure and oil life pairs (key plus " STATUS").
 */
public enum DiagnosticsElementKey {
    /**
     * The arguments are reported key, stored key and type; most constants give the same text for
     * the first two.
     */
    CHARGER_POWER_LEVEL("CHARGER POWER LEVEL", "CHARGER POWER LEVEL", DiagnosticsElementType.TEXT),
    CHARGE_MODE("CHARGE MODE", "CHARGE MODE", DiagnosticsElementType.TEXT),
    /**
     * The 120V, 240V and 400V end times are typed TIME, and the DAY companions for 120V and 240V
     * are TEXT; there is no 400V DAY constant.
     */
    EST_CHG_END_120V("EST CHG END 120V", "EST CHG END 120V", DiagnosticsElementType.TIME),
    EST_CHG_END_120V_DAY("EST CHG END 120V DAY", "EST CHG END 120V DAY", DiagnosticsElementType.TEXT),
    EST_CHG_END_240V("EST CHG END 240V", "EST CHG END 240V", DiagnosticsElementType.TIME),
    EST_CHG_END_240V_DAY("EST CHG END 240V DAY", "EST CHG END 240V DAY", DiagnosticsElementType.TEXT),
    EST_CHG_END_400V("EST CHG END 400V", "EST CHG END 400V", DiagnosticsElementType.TIME),
    EV_BATTERY_LEVEL("EV BATTERY LEVEL", "EV BATTERY LEVEL", DiagnosticsElementType.PERCENTAGE),
    EV_CHARGE_STATE("EV CHARGE STATE", "EV CHARGE STATE", DiagnosticsElementType.TEXT),
    EV_PLUG_STATE("EV PLUG STATE", "EV PLUG STATE", DiagnosticsElementType.TEXT),
    EV_PLUG_VOLTAGE("EV PLUG VOLTAGE", "EV PLUG VOLTAGE", DiagnosticsElementType.VOLTAGE),
    EV_RANGE("EV RANGE", "EV RANGE", DiagnosticsElementType.DISTANCE),
    EXHAUST_FLUID_LEVEL_INDICATOR("EXHAUST FLUID LEVEL INDICATOR", "EXHAUST FLUID LEVEL INDICATOR", DiagnosticsElementType.PERCENTAGE),
    /**
     * Exhaust fluid's indicator and status have distinct reported keys, unlike the oil life and
     * tire pressure pairs, so both names pass through unchanged.
     */
    EXHAUST_FLUID_LEVEL_STATUS("EXHAUST FLUID LEVEL STATUS", "EXHAUST FLUID LEVEL STATUS", DiagnosticsElementType.TEXT),
    FUEL_AMOUNT("FUEL AMOUNT", "FUEL AMOUNT", DiagnosticsElementType.VOLUME),
    FUEL_LEVEL("FUEL LEVEL", "FUEL LEVEL", DiagnosticsElementType.PERCENTAGE),
    HFC_MINUTES_EXPIRATION("HFC MINUTES EXPIRATION", "HFC MINUTES EXPIRATION", DiagnosticsElementType.TIME),
    HOTSPOT_CONFIG("HOTSPOT CONFIG", "HOTSPOT CONFIG", DiagnosticsElementType.TEXT),
    HOTSPOT_PASSPHRASE("HOTSPOT PASSPHRASE", "HOTSPOT PASSPHRASE", DiagnosticsElementType.TEXT),
    HOTSPOT_SSID("HOTSPOT SSID", "HOTSPOT SSID", DiagnosticsElementType.TEXT),
    HOTSPOT_STATUS("HOTSPOT STATUS", "HOTSPOT STATUS", DiagnosticsElementType.TEXT),
    LAST_TRIP_ELECTRIC_ECON("LAST TRIP ELECTRIC ECON", "LAST TRIP ELECTRIC ECON", DiagnosticsElementType.ELECTRIC_EFFICIENCY),
    LAST_TRIP_EV_DISTANCE("LAST TRIP EV DISTANCE", "LAST TRIP EV DISTANCE", DiagnosticsElementType.DISTANCE),
    LAST_TRIP_FUEL_ECON("LAST TRIP FUEL ECON", "LAST TRIP FUEL ECON", DiagnosticsElementType.FUEL_EFFICIENCY),
    LIFETIME_EV_DISTANCE("LIFETIME EV DISTANCE", "LIFETIME EV DISTANCE", DiagnosticsElementType.DISTANCE),
    LIFETIME_FUEL_ECON("LIFETIME FUEL ECON", "LIFETIME FUEL ECON", DiagnosticsElementType.FUEL_EFFICIENCY),
    /**
     * LIFETIME MPGE is typed ELECTRIC_EFFICIENCY like LAST TRIP ELECTRIC ECON, while the two FUEL
     * ECON entries are typed FUEL_EFFICIENCY.
     */
    LIFETIME_MPGE("LIFETIME MPGE", "LIFETIME MPGE", DiagnosticsElementType.ELECTRIC_EFFICIENCY),
    MINUTES_REMAINING("MINUTES REMAINING", "MINUTES REMAINING", DiagnosticsElementType.NUMBER),
    ODOMETER("ODOMETER", "ODOMETER", DiagnosticsElementType.DISTANCE),
    ODOMETER_TRIP_A("ODOMETER TRIP A", "ODOMETER TRIP A", DiagnosticsElementType.DISTANCE),
    /**
     * OIL_LIFE_VALUE and OIL_LIFE_STATUS both read the reported "OIL LIFE" element. The value half
     * keeps that name as its stored key and is typed PERCENTAGE; the status half is stored as "OIL
     * LIFE STATUS" and typed TEXT.
     */
    OIL_LIFE_VALUE("OIL LIFE", "OIL LIFE", DiagnosticsElementType.PERCENTAGE),
    OIL_LIFE_STATUS("OIL LIFE", "OIL LIFE STATUS", DiagnosticsElementType.TEXT),
    PRIORITY_CHARGE_STATUS("PRIORITY CHARGE STATUS", "PRIORITY CHARGE STATUS", DiagnosticsElementType.TEXT),
    /**
     * Each of LF, LR, RF and RR has a PRESSURE value and a TEXT status built from one reported
     * key. For example, "TIRE PRESSURE LF" is stored twice, as "TIRE PRESSURE LF" and as "TIRE
     * PRESSURE LF STATUS".
     */
    TIRE_PRESSURE_LF_VALUE("TIRE PRESSURE LF", "TIRE PRESSURE LF", DiagnosticsElementType.PRESSURE),
    TIRE_PRESSURE_LF_STATUS("TIRE PRESSURE LF", "TIRE PRESSURE LF STATUS", DiagnosticsElementType.TEXT),
    TIRE_PRESSURE_LR_VALUE("TIRE PRESSURE LR", "TIRE PRESSURE LR", DiagnosticsElementType.PRESSURE),
    TIRE_PRESSURE_LR_STATUS("TIRE PRESSURE LR", "TIRE PRESSURE LR STATUS", DiagnosticsElementType.TEXT),
    TIRE_PRESSURE_RF_VALUE("TIRE PRESSURE RF", "TIRE PRESSURE RF", DiagnosticsElementType.PRESSURE),
    TIRE_PRESSURE_RF_STATUS("TIRE PRESSURE RF", "TIRE PRESSURE RF STATUS", DiagnosticsElementType.TEXT),
    TIRE_PRESSURE_RR_VALUE("TIRE PRESSURE RR", "TIRE PRESSURE RR", DiagnosticsElementType.PRESSURE),
    TIRE_PRESSURE_RR_STATUS("TIRE PRESSURE RR", "TIRE PRESSURE RR STATUS", DiagnosticsElementType.TEXT),
    /**
     * Placard pressures have no status half, so their key and stored name are the same.
     */
    TIRE_PRESSURE_PLACARD_FRONT("TIRE PRESSURE PLACARD FRONT", "TIRE PRESSURE PLACARD FRONT", DiagnosticsElementType.PRESSURE),
    TIRE_PRESSURE_PLACARD_REAR("TIRE PRESSURE PLACARD REAR", "TIRE PRESSURE PLACARD REAR", DiagnosticsElementType.PRESSURE),
    /**
     * A new constant needs all three arguments, and its stored key must differ from every other
     * one, since that key alone tells the pairs apart.
     */
    TOTAL_RANGE("TOTAL RANGE", "TOTAL RANGE", DiagnosticsElementType.DISTANCE);

    /**
     * Reported element name; several constants may share it.
     */
    private final String key;
    /**
     * Storage name; each constant listed has a different one.
     */
    private final String finalKey;
    private final DiagnosticsElementType type;

    DiagnosticsElementKey(String key, String finalKey, DiagnosticsElementType type) {
        this.key = key;
        this.finalKey = finalKey;
        this.type = type;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Use this rather than getKey when a stored element has to map back to exactly one constant.
     */
    public String getFinalKey() {
        return this.finalKey;
    }

    public DiagnosticsElementType getType() {
        return this.type;
    }
}
