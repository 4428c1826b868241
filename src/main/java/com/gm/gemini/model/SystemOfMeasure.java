package com.gm.gemini.model;

import java.util.Locale;

/**
 * The measuring systems a unit set code can name; the code is the constant name.
 */
public enum SystemOfMeasure {
    IMPERIAL(UnitOfMeasure.MILES),
    METRIC(UnitOfMeasure.KILOMETERS),
    METRIC_STD(UnitOfMeasure.KILOMETERS),
    METRIC_MX(UnitOfMeasure.KILOMETERS),
    US(UnitOfMeasure.MILES);

    public enum UnitOfMeasureType {
        DISTANCE,
        UNKNOWN
    }

    private final UnitOfMeasure distance;

    SystemOfMeasure(UnitOfMeasure distance) {
        this.distance = distance;
    }

    public UnitOfMeasure getDistance() {
        return this.distance;
    }

    public UnitOfMeasure getUnitOfMeasureForType(UnitOfMeasureType type) {
        if (type == UnitOfMeasureType.DISTANCE) {
            return this.distance;
        }
        return UnitOfMeasure.UNKNOWN;
    }

    /** The code of the unit set used when none is chosen or resolved. */
    public static String getDefaultUnitSet() {
        return METRIC.name();
    }

    /** Matches the code ignoring case; a null or unknown code gives METRIC. */
    public static SystemOfMeasure getSystemOfMeasureFromUnitSetCode(String code) {
        if (code != null) {
            for (SystemOfMeasure value : values()) {
                if (value.name().equalsIgnoreCase(code.trim())) {
                    return value;
                }
            }
        }
        return METRIC;
    }

    /**
     * US for the United States, IMPERIAL for the United Kingdom, METRIC_MX for Mexico and METRIC
     * for any other country or a null locale.
     */
    public static SystemOfMeasure getSystemOfMeasureForLocale(Locale locale) {
        String country = locale == null ? "" : locale.getCountry();
        if ("US".equalsIgnoreCase(country)) {
            return US;
        }
        if ("GB".equalsIgnoreCase(country)) {
            return IMPERIAL;
        }
        if ("MX".equalsIgnoreCase(country)) {
            return METRIC_MX;
        }
        return METRIC;
    }
}
