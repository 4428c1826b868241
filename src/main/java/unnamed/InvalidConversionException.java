/*
 * Checked exception thrown and caught inside UnitConverter.convert for unusable formulas.
 */
package unnamed;

public final class InvalidConversionException extends Exception
{

    public InvalidConversionException(String s)
    {
        super(s);
    }
}
