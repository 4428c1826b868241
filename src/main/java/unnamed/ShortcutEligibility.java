package unnamed;

/**
 * Whether the current vehicle may have key fob app shortcuts.
 */
public interface ShortcutEligibility {
    boolean isEligible();
}
