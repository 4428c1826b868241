/*
 * Holds one conversion's factor and formula, both kept as text.
 */
package unnamed;

public final class ConversionEntry
{

    public String factor;
    public String formula;

    public ConversionEntry(String s, String s1)
    {
        factor = s;
        formula = s1;
    }
}
