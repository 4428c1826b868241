/*
 * Pairs a measurement's map from unit-set key to unit with its from-unit to to-unit conversion
 * entries.
 */
package unnamed;

import java.util.Map;

public final class MeasurementConfig
{

    public Map<String, String> unitSets;
    Map<String, Map<String, ConversionEntry>> conversions;

    public MeasurementConfig(Map<String, String> map, Map<String, Map<String, ConversionEntry>> map1)
    {
        unitSets = map;
        conversions = map1;
    }
}
