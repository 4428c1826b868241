/*
 * Converts a distance to kilometers: a value in km, written in any case, passes through unchanged,
 * and any other unit is divided by 1000.
 */
package unnamed;

public final class DistanceUnits
{

    public static double toKilometers(double d, String s)
    {
        if ("km".equalsIgnoreCase(s))
        {
            return d;
        } else
        {
            return d / 1000D;
        }
    }
}
