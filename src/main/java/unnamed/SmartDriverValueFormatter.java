/*
 * Turns raw string values from Smart Driver data into display text. Scores and counts are parsed
 * as integers and fall back to the dashes string. Percents and measures are parsed as doubles, and
 * measures are also converted through the unit converter and labelled from resources. Parsing goes
 * through the OrNegative helpers, which map blank text, text containing '-', or unparseable text
 * to -1. Callers treat any negative result as a missing value.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.DiagnosticsElementType;
import com.gm.gemini.model.UnitOfMeasure;
import com.gm.gemini.model.UnitOfMeasureStringProvider;

public class SmartDriverValueFormatter
{
    private static final String TAG = "dzx";
    /**
     * Package-visible so that SmartDriverDataHelper can check the device's 24-hour setting.
     */
    Context context;
    private final TimeFormatter timeFormatter;
    private final StringResolver resourceProvider;
    private final UnitOfMeasureStringProvider unitStringProvider;
    private final UnitConverter unitConverter;

    public SmartDriverValueFormatter(final Context paramContext, final TimeFormatter timeFormatter,
                                     final StringResolver resourceProvider, final UnitOfMeasureStringProvider unitStringProvider, final UnitConverter unitConverter)
    {
        context = paramContext;
        this.timeFormatter = timeFormatter;
        this.resourceProvider = resourceProvider;
        this.unitStringProvider = unitStringProvider;
        this.unitConverter = unitConverter;
    }

    /**
     * Example: "85" gives 85, while "101", "abc" or "-5" give 0. A decimal such as "85.5" fails
     * Integer.parseInt and also gives 0.
     */
    public static int scoreOrZero(final String number)
    {
        final int parsedInt = parseIntOrNegative(number);
        if (parsedInt < 0 || parsedInt > 100)
            return 0;
        return parsedInt;
    }

    /**
     * When the input parses as 0 to 100, the original string is returned unchanged, so "085" stays
     * "085".
     */
    public final String scoreOrDashes(final String number)
    {
        final int value = parseIntOrNegative(number);
        if (value < 0 || value > 100)
            return dashesText();
        return number;
    }

    public final String dashesText()
    {
        return resourceProvider.getString(R.string.global_dynamic_dashes);
    }

    public final String formatDistance(final String s)
    {
        return formatMeasure(DiagnosticsElementType.DISTANCE, s, "km");
    }

    /**
     * Any non-negative integer passes through unchanged; there is no upper bound.
     */
    public final String countOrDashes(final String s)
    {
        final int value = parseIntOrNegative(s);
        if (value < 0)
            return dashesText();
        return s;
    }

    /**
     * Any failure, including a null string, returns -1.
     */
    public static int parseIntSafe(final String paramString)
    {
        try
        {
            return Integer.parseInt(paramString);
        }
        catch (Exception exception)
        {
            new StringBuilder("Exception in parsing integer value: ").append(paramString).append(" Exception: ").append(exception.getMessage());
            return -1;
        }
    }

    private static double parseDoubleSafe(final String paramString)
    {
        try
        {
            return Double.parseDouble(paramString);
        }
        catch (Exception exception)
        {
            new StringBuilder("Exception in parsing double value: ").append(paramString).append(" Exception: ").append(exception.getMessage());
            return -1.0;
        }
    }

    final String formatPercent(final String percent)
    {
        final double val = parseDoubleOrNegative(percent);
        // The value is formatted with one decimal place and followed by a space and the % sign.
        if (val >= 0)
            return TimeFormatter.formatNumber(val, 1) + " %";
        return dashesText();
    }

    final String formatMeasure(final DiagnosticsElementType unit, final String str, final String sourceUnit)
    {
        Double val = parseDoubleOrNegative(str);
        if (val >= 0)
        {
            // The unit key is the basic element type's enum name with its underscores removed.
            final String unitS = unit.getBasicDiagnosticsElementType().name().replaceAll("_", "");
            final double unitVal = val;
            final UnitConversionResult resultSource = new UnitConversionResult(unitS);
            String locS = sourceUnit;

            final UnitConversionResult conversionResult = unitConverter.convert(resultSource, locS, unitVal);
            // If the converter reports no conversion, the value keeps its source unit.
            if (conversionResult.isConverted)
            {
                val = conversionResult.convertedValue;
                locS = conversionResult.targetUnit;
            }

            // Measures are shown with no decimal places.
            final String formattedVal = TimeFormatter.formatNumber(val, 0);
            final StringResolver resources = resourceProvider;
            final UnitOfMeasure unit1 = UnitOfMeasure.valueFromUnitString(locS);
            final String unitS1;
            // Miles use a fixed abbreviation. Every other unit gets its label from the provider,
            // which is also given the value.
            if (unit1.equals(UnitOfMeasure.MILES))
                unitS1 = resources.getString(R.string.global_unit_abbreviation_mile);
            else
                unitS1 = resources.getString(unitStringProvider.getLabel(unit1, val));
            return formattedVal + " " + unitS1;
        }
        return dashesText();
    }

    // blank or negative values count as missing
    private static boolean isInvalidNumber(final String s)
    {
        // A '-' anywhere rejects the text, so "1-2" is rejected as well as "-3".
        return StringUtils.isBlank(s) || s.contains("-");
    }

    public static int parseIntOrNegative(final String number)
    {
        if (isInvalidNumber(number))
            return -1;
        return parseIntSafe(number);
    }

    private static double parseDoubleOrNegative(final String str)
    {
        if (isInvalidNumber(str))
            return -1.0;
        return parseDoubleSafe(str);
    }

    /**
     * Blank input gives the dashes string. Otherwise the date is parsed and formatted with
     * DATE_STRING_FORMAT.
     */
    public final String formatDate(final String date)
    {
        if (!StringUtils.isBlank(date))
        {
            final DateParser dateParser = DateParser.parse(date);
            final TimeFormatter timeFormatter = this.timeFormatter;
            final TimeFormatter.TimeFormat timeFormat = TimeFormatter.TimeFormat.DATE_STRING_FORMAT;
            return timeFormatter.format(dateParser, timeFormat);
        }
        else
            return resourceProvider.getString(R.string.global_dynamic_dashes);
    }
}
