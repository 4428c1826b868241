package com.gm.gemini.util.units.json_configuration;

import java.util.List;

/**
 * The configuration of one measurement: the unit used by each unit set and the conversions
 * between units.
 */
public class UnitSetConversionConfiguration {

    private List<UnitSetUnit> unitsets;
    private List<Conversion> conversion;

    public List<UnitSetUnit> getUnitsets() {
        return this.unitsets;
    }

    public List<Conversion> getConversion() {
        return this.conversion;
    }
}
