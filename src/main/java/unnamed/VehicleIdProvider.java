package unnamed;

/**
 * Supplies the id the upsell pages are opened for.
 */
public interface VehicleIdProvider {
    String getVehicleId();
}
