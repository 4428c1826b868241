package unnamed;

/**
 * Module of the vehicle component's entitlement conditions; the component builds each condition
 * itself.
 */
public final class EntitlementModule {
}
