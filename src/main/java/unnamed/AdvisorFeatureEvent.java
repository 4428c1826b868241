package unnamed;

/**
 * Posted when a vehicle is selected whose ownership information is stale.
 */
public final class AdvisorFeatureEvent {
}
