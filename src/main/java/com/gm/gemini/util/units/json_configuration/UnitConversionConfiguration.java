package com.gm.gemini.util.units.json_configuration;

import java.util.Map;

/**
 * Root of the unit conversion JSON: one entry per measurement key.
 */
public class UnitConversionConfiguration {

    private Map<String, UnitSetConversionConfiguration> configuration;

    public Map<String, UnitSetConversionConfiguration> getConfiguration() {
        return this.configuration;
    }
}
