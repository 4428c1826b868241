package com.gm.gemini.util.units.json_configuration;

/**
 * The unit of one unit set: key is the unit set code, value is the unit.
 */
public class UnitSetUnit {

    private final String key;
    private final String value;

    public UnitSetUnit(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
