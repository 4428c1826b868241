package unnamed;

/**
 * Body of a request that opts the vehicle in or out of a program, as the program states it.
 */
public final class ProgramOptInRequest {
    public final VehicleDetail.VehicleProgram vehicleProgram;

    public ProgramOptInRequest(VehicleDetail.VehicleProgram vehicleProgram) {
        this.vehicleProgram = vehicleProgram;
    }
}
