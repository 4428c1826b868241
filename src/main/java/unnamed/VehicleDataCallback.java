package unnamed;

/**
 * onSuccess receives the vehicle's data services.
 */
public interface VehicleDataCallback extends ResponseCallback<VehicleDataServices> {
}
