package unnamed;

/**
 * Posted when the vehicle's entitlements request has finished; success is false when it failed.
 */
public class VehicleEntitlementsResponseEvent {
    public final boolean success;

    public VehicleEntitlementsResponseEvent(boolean success) {
        this.success = success;
    }
}
