/*
 * Turns the parsed unit-conversion configuration into lowercase-keyed maps and answers lookups
 * against them. The constructor builds one MeasurementConfig per configured measurement, pairing a
 * unit-set map with a nested from-to conversion map. findConversion then walks measurement, source
 * unit and target unit in that order. getMeasurement does not lowercase its argument, so callers
 * must pass an already lowercased key, as UnitConverter does.
 */
package unnamed;

import com.gm.gemini.util.units.json_configuration.Conversion;
import com.gm.gemini.util.units.json_configuration.UnitConversionConfiguration;
import com.gm.gemini.util.units.json_configuration.UnitSetConversionConfiguration;
import com.gm.gemini.util.units.json_configuration.UnitSetUnit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConversionLookup
{

    Map<String, MeasurementConfig> configs;

    public ConversionLookup(UnitConversionConfiguration unitconversionconfiguration)
    {
        Map<String, UnitSetConversionConfiguration> configurations = unitconversionconfiguration.getConfiguration();
        configs = new HashMap<String, MeasurementConfig>();
        for (String key : configurations.keySet())
        {
            // Measurement keys that differ only in case collapse to one entry, and the one
            // processed last wins.
            String lowerKey = key.toLowerCase();
            List<UnitSetUnit> unitsets = configurations.get(key).getUnitsets();
            List<Conversion> conversions = configurations.get(key).getConversion();
            MeasurementConfig measurementconfig = new MeasurementConfig(toUnitSetMap(unitsets), toConversionMap(conversions));
            configs.put(lowerKey, measurementconfig);
        }

    }

    private static Map<String, Map<String, ConversionEntry>> toConversionMap(List<Conversion> list)
    {
        Map<String, Map<String, ConversionEntry>> hashmap = new HashMap<String, Map<String, ConversionEntry>>();
        for (Conversion conversion : list)
        {
            String s = conversion.getFrom();
            Map<String, ConversionEntry> map = hashmap.get(s);
            if (map == null)
            {
                map = new HashMap<String, ConversionEntry>();
                hashmap.put(s, map);
            }
            // Only unit-set keys are lowercased. From and to names are stored as given, while
            // findConversion lowercases its arguments, so only lowercase names in the
            // configuration can be matched. A repeated from-to pair keeps the later entry.
            map.put(conversion.getTo(), new ConversionEntry(conversion.getFactor(), conversion.getFormula()));
        }

        return hashmap;
    }

    private static Map<String, String> toUnitSetMap(List<UnitSetUnit> list)
    {
        Map<String, String> hashmap = new HashMap<String, String>();
        for (UnitSetUnit unitsetunit : list)
        {
            hashmap.put(unitsetunit.getKey().toLowerCase(), unitsetunit.getValue());
        }

        return hashmap;
    }

    public final ConversionEntry findConversion(String s, String s1, String s2)
        throws UnitConfigException
    {
        String measurementKey = s.toLowerCase();
        String fromKey = s1.toLowerCase();
        String toKey = s2.toLowerCase();
        MeasurementConfig measurementconfig = getMeasurement(measurementKey);
        try
        {
            // An unknown measurement or source unit causes a null dereference, which is rethrown
            // as UnitConfigException. An unknown target unit just returns null.
            return measurementconfig.conversions.get(fromKey).get(toKey);
        }
        catch (Exception exception)
        {
            throw new UnitConfigException("Invalid unit");
        }
    }

    public final MeasurementConfig getMeasurement(String s)
    {
        return configs.get(s);
    }
}
