package com.gm.gemini.model;

public enum ChargeMode {
    IMMEDIATE,
    DEPARTURE_BASED,
    RATE_BASED,
    UNKNOWN;

    /**
     * Maps the vehicle's charge mode text ("IMMEDIATE", "departure based", ...) to its constant;
     * text that names no mode gives UNKNOWN.
     */
    public static ChargeMode mapChargeModeStringToEnum(String value) {
        if (value == null) {
            return UNKNOWN;
        }
        String name = value.trim().toUpperCase(java.util.Locale.US).replace(' ', '_').replace('-', '_');
        for (ChargeMode mode : values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return UNKNOWN;
    }
}
