/*
 * Units of measure, each with the lowercase spellings it may be written as; valueFromUnitString
 * maps free text such as "KM" or " l/100km " onto a constant.
 */
package com.gm.gemini.model;

import java.util.Locale;

public enum UnitOfMeasure {
    MILES("mi", "mile"),
    KILOMETERS("km", "kilometer"),
    MILES_PER_GALLON_EQUIV("mpge"),
    KILOMETERS_PER_LITER_EQUIV("kmple", "km/le"),
    LITERS_PER_100KM_EQUIV("lp100kme", "l/100kme", "l/100km e"),
    GALLONS("gal", "gallon"),
    LITERS("l", "liter", "lit"),
    PSI("psi"),
    KILOPASCALS("kpa"),
    BAR("bar"),
    MILES_PER_GALLON("mpg"),
    LITERS_PER_100KM("l/100km"),
    KILOMETERS_PER_LITER("km/l", "kmpl"),
    PERCENT("%"),
    UNKNOWN;

    private final String[] abbreviations;

    UnitOfMeasure(String... abbreviations) {
        this.abbreviations = abbreviations;
    }

    /**
     * Matches the constant name or one of the unit's abbreviations, ignoring case and surrounding
     * spaces. A null or unmatched string gives UNKNOWN.
     */
    public static UnitOfMeasure valueFromUnitString(String unit) {
        if (unit == null) {
            return UNKNOWN;
        }
        // Locale.US keeps lowercasing independent of the device locale; only the ends are trimmed,
        // so "l/100km e" keeps its inner space.
        String normalized = unit.trim().toLowerCase(Locale.US);
        for (UnitOfMeasure value : values()) {
            if (value.name().toLowerCase(Locale.US).equals(normalized)) {
                return value;
            }
            // Abbreviations are compared unchanged, so each must be lowercase; constants are tried
            // in declaration order and the first hit wins, e.g. "km/l" gives KILOMETERS_PER_LITER.
            for (String abbreviation : value.abbreviations) {
                if (abbreviation.equals(normalized)) {
                    return value;
                }
            }
        }
        return UNKNOWN;
    }
}
