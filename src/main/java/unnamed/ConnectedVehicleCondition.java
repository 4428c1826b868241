/*
 * Met only when the account passes the subscription condition, the checker's own vehicle provider
 * holds a vehicle, and the checker reports that vehicle as BEV.
 */
package unnamed;

public final class ConnectedVehicleCondition implements Condition {
    private OnStarSubscribedCondition subscription;
    private final PropulsionTypeChecker connectivity;
    
    public ConnectedVehicleCondition(final OnStarSubscribedCondition subscription, final PropulsionTypeChecker connectivity) {
        this.subscription = subscription;
        this.connectivity = connectivity;
    }
    
    @Override
    public final boolean isMet() {
        // Subscription is tested first, so the vehicle checks are skipped when it fails. Presence
        // is confirmed before isBev() runs.
        return this.subscription.isMet() && this.connectivity.vehicleProvider.get().isPresent() && this.connectivity.isBev();
    }
}
