package unnamed;

/**
 * Tells whether the vehicle ownership data kept for the account is too old to trust.
 */
public interface OwnershipDetector {
    boolean isStale();
}
