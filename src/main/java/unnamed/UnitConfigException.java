/*
 * Checked exception for missing measurement, unit-set or unit entries in the conversion
 * configuration.
 */
package unnamed;

public final class UnitConfigException extends Exception
{

    public UnitConfigException(String s)
    {
        super(s);
    }
}
