/*
 * Immutable pair that holds a DialogRequestHandler and an AppComponents, each set once in the
 * constructor.
 */
package unnamed;

public final class DealerPair
{
    public final DialogRequestHandler primary;
    public final AppComponents secondary;

    public DealerPair(final DialogRequestHandler primary, final AppComponents secondary)
    {
        this.primary = primary;
        this.secondary = secondary;
    }

}
