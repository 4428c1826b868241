package com.gm.gemini.model;

/**
 * The kind of value a diagnostics element holds. Measures that have units can be converted to
 * the user's unit system; the precision is the number of decimals a value is shown with.
 */
public enum DiagnosticsElementType {
    TEXT(0, false, false),
    NUMBER(0, false, false),
    PERCENTAGE(0, false, true),
    TIME(0, false, false),
    VOLTAGE(0, false, true),
    DISTANCE(0, true, false),
    VOLUME(1, true, false),
    PRESSURE(0, true, true),
    SPEED(0, true, true),
    FUEL_EFFICIENCY(1, true, true),
    ELECTRIC_EFFICIENCY(1, true, true);

    private final int decimalPrecision;
    private final boolean supportedInUnitConversion;
    private final boolean singularOnly;

    DiagnosticsElementType(int decimalPrecision, boolean supportedInUnitConversion, boolean singularOnly) {
        this.decimalPrecision = decimalPrecision;
        this.supportedInUnitConversion = supportedInUnitConversion;
        this.singularOnly = singularOnly;
    }

    /** The type whose name is the measurement key of the unit conversion: the type itself. */
    public DiagnosticsElementType getBasicDiagnosticsElementType() {
        return this;
    }

    public boolean isTypeSupportedInUnitConversion() {
        return this.supportedInUnitConversion;
    }

    public boolean isSingularOnly() {
        return this.singularOnly;
    }

    public int getDecimalPrecision() {
        return this.decimalPrecision;
    }
}
