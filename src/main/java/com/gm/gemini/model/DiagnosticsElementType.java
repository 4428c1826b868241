package com.gm.gemini.model;

/**
 * The kind of value a diagnostics element holds. Measures that have units can be converted to
 * the user's unit system; the precision is the number of decimals a value is shown with.
 */
public enum DiagnosticsElementType {
    TEXT(0, false),
    NUMBER(0, false),
    PERCENTAGE(0, false),
    TIME(0, false),
    VOLTAGE(0, false),
    DISTANCE(0, true),
    VOLUME(1, true),
    PRESSURE(0, true),
    SPEED(0, true),
    FUEL_EFFICIENCY(1, true),
    ELECTRIC_EFFICIENCY(1, true);

    private final int decimalPrecision;
    private final boolean supportedInUnitConversion;

    DiagnosticsElementType(int decimalPrecision, boolean supportedInUnitConversion) {
        this.decimalPrecision = decimalPrecision;
        this.supportedInUnitConversion = supportedInUnitConversion;
    }

    /** The type whose name is the measurement key of the unit conversion: the type itself. */
    public DiagnosticsElementType getBasicDiagnosticsElementType() {
        return this;
    }

    public boolean isTypeSupportedInUnitConversion() {
        return this.supportedInUnitConversion;
    }

    public int getDecimalPrecision() {
        return this.decimalPrecision;
    }
}
