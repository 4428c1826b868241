package unnamed;

/**
 * A smart alert the user dismissed, stored per vehicle.
 */
public interface DismissedSmartAlert {
}
