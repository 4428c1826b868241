package unnamed;

/**
 * Posted when the request for the vehicle's programs ended; data holds the programs when the
 * request succeeded with a body.
 */
public class VehicleProgramsResponseEvent {
    public final boolean success;
    public final VehicleDetail.VehiclePrograms data;

    public VehicleProgramsResponseEvent(boolean success, VehicleDetail.VehiclePrograms data) {
        this.success = success;
        this.data = data;
    }
}
