/*
 * Carries a measurement key into UnitConverter.convert and brings back the target unit, converted
 * value and success flag.
 */
package unnamed;

public final class UnitConversionResult
{

    public double convertedValue;
    String currentUnit;
    public boolean isConverted;
    String sourceUnit;
    public String targetUnit;

    public UnitConversionResult(String s)
    {
        sourceUnit = s;
    }
}
