/*
 * Converts a number into the unit that the user's current unit set prescribes for a measurement,
 * using rules loaded from a bundled JSON resource. The constructor parses that resource into a
 * ConversionLookup. convert asks getUnitForMeasurement for the target unit, then finds the
 * source-to-target factor and formula and applies them. The current unit set is the account's
 * stored one, or UnitSetResolver's choice when none is stored.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.UnitSet;
import com.gm.gemini.util.units.json_configuration.UnitConversionConfiguration;
import com.gm.gemini.util.units.json_configuration.UnitSetUnit;
import com.gm.gemini.util.units.json_configuration.UnitSetUnitDeserializer;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.activeandroid.util.IOUtils;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UnitConverter
{

    private static final String TAG = "ccg";
    private final Context context;
    private final AccountManager settings;
    private ConversionLookup lookup;
    private UnitConversionConfiguration configuration;
    private UnitSetResolver unitSetResolver;

    public UnitConverter(Context context1, AccountManager accountManager, UnitSetResolver unitsetresolver)
    {
        context = context1;
        settings = accountManager;
        unitSetResolver = unitsetresolver;
        // Gson parse errors propagate out of the constructor. The finally block still closes the
        // JsonReader, and closing it closes the underlying reader.
        InputStream stream = context.getResources().openRawResource(R.raw.unitconvconfig);
        InputStreamReader reader = new InputStreamReader(stream);
        JsonReader jsonReader = new JsonReader(reader);
        try
        {
        GsonBuilder builder = (new GsonBuilder()).registerTypeAdapter(UnitSetUnit.class, new UnitSetUnitDeserializer());
        // Snake_case JSON names map onto camelCase fields, and unit-set entries go through the
        // custom deserializer.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        configuration = (UnitConversionConfiguration)builder.create().fromJson(jsonReader, UnitConversionConfiguration.class);
        } finally
        {
            IOUtils.closeQuietly(jsonReader);
        }
        lookup = new ConversionLookup(configuration);
    }

    private String currentUnitSetCode()
    {
        UnitSet unitset = settings.getUnitSet();
        if (unitset != null)
        {
            return unitset.getCode();
        } else
        {
            // Here the resolved set's name is used, not its code.
            return unitSetResolver.resolveUnitSet().getName();
        }
    }

    public final UnitConversionResult convert(UnitConversionResult unitconversionresult, String s, Double double1)
    {
        // Set before the try, so currentUnit is filled even when conversion fails.
        unitconversionresult.currentUnit = currentUnitSetCode();
        try
        {
            // sourceUnit serves as the measurement key, while the argument s is the unit the value
            // is currently in.
            unitconversionresult.targetUnit = getUnitForMeasurement(unitconversionresult.sourceUnit);
            // When the value is already in the target unit, isConverted stays false and
            // convertedValue is left untouched.
            if (!s.equalsIgnoreCase(unitconversionresult.targetUnit))
            {
                ConversionEntry conversionentry = lookup.findConversion(unitconversionresult.sourceUnit, s, unitconversionresult.targetUnit);
                // Both strings are required; an entry missing either one leaves the result
                // unconverted without an error.
                if (!StringUtil.isEmpty(conversionentry.factor) && !StringUtil.isEmpty(conversionentry.formula))
                {
                    String s1 = conversionentry.formula;
                    Double factor = Double.valueOf(conversionentry.factor);
                    if (StringUtil.isEmpty(s1))
                    {
                        throw new InvalidConversionException("Invalid arguments");
                    }
                    double converted;
                    if (s1.contains("*"))
                    {
                        // Example: a formula containing * with factor 1000 turns 2.5 into 2500.
                        converted = factor * double1;
                    } else
                    {
                        if (!s1.contains("/"))
                        {
                            throw new InvalidConversionException("Invalid operation");
                        }
                        // The operand order in the formula decides which side is divided.
                        if (s1.indexOf("factor") > s1.indexOf("from"))
                        {
                            // Example: the formula "from / factor" with factor 1.609 turns 16.09
                            // into 10.
                            converted = double1.doubleValue() / factor.doubleValue();
                        } else
                        {
                            // Example: the formula "factor / from" with factor 100 turns 4 into
                            // 25; a zero value gives infinity.
                            converted = factor.doubleValue() / double1.doubleValue();
                        }
                    }
                    unitconversionresult.convertedValue = converted;
                    unitconversionresult.isConverted = true;
                }
            }
        }
        catch (Exception exception)
        {
            // Every failure ends up here, such as a missing entry, a non-numeric factor or an
            // unknown measurement. The result is then returned with isConverted unchanged.
            exception.getMessage();
        }
        return unitconversionresult;
    }

    public final String getUnitForMeasurement(String s)
        throws UnitConfigException
    {
        ConversionLookup conversionlookup = lookup;
        String s1 = currentUnitSetCode();
        // Both keys are lowercased to match how ConversionLookup stored them. For example,
        // measurement Distance with unit set METRIC reads unitSets["metric"] from
        // configs["distance"].
        String measurementKey = s.toLowerCase();
        String unitSetKey = s1.toLowerCase();
        MeasurementConfig measurementconfig = conversionlookup.getMeasurement(measurementKey);
        if (measurementconfig == null)
        {
            throw new UnitConfigException((new StringBuilder("Measurement key not found: ")).append(s).toString());
        }
        if (measurementconfig.unitSets == null)
        {
            throw new UnitConfigException((new StringBuilder("Configuration key not found: ")).append(s).toString());
        }
        String unit = measurementconfig.unitSets.get(unitSetKey);
        // A null or empty unit for the current set is reported as an invalid unit set.
        if (StringUtils.isEmpty(unit))
        {
            throw new UnitConfigException("Invalid unitset");
        } else
        {
            return unit;
        }
    }
}
