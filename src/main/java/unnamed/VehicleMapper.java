package unnamed;

/**
 * Turns a vehicle of the owner-center account into the app's vehicle model.
 */
public interface VehicleMapper {
    com.gm.gemini.model.Vehicle map(com.gm.gmoc.vehicle.client.model.Vehicle vehicle);
}
