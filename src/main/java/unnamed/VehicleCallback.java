package unnamed;

/**
 * onSuccess receives the VehicleDetail of the requested vehicle.
 */
public interface VehicleCallback extends ResponseCallback<VehicleDetail> {
}
