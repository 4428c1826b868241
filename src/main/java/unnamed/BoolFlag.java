/*
 * Immutable boolean holder: the no-argument constructor yields true, and the byte constructor
 * yields false whatever byte it is given.
 */
package unnamed;

public final class BoolFlag
{
    public final boolean value;

    public BoolFlag()
    {
        this.value = true;
    }

    public BoolFlag(final byte dummy)
    {
        this.value = false;
    }
}
