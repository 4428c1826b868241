package unnamed;

/**
 * Holds a mutable toggle flag.
 */
public final class ToggleState
{
    /**
     * Starts false; the field is public and non-final, so any holder may change it.
     */
    public boolean enabled = false;

    public ToggleState()
    {
        super();
    }
}
