package unnamed;

/**
 * The vehicle programs and whether the account opted in to each, as the service returns them.
 */
public class ProgramsOptIn {
    public VehicleDetail.VehiclePrograms vehiclePrograms;
}
