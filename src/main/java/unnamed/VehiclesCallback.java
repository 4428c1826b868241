package unnamed;

import com.gm.gmoc.vehicle.client.model.Vehicle;

/**
 * Receives the vehicles of the owner-center account, or learns that they could not be loaded.
 */
public interface VehiclesCallback {

    void onVehicles(Vehicle[] vehicles);

    void onError();
}
