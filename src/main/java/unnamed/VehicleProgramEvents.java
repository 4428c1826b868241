package unnamed;

/**
 * Events about the vehicle's programs (its enrolled services).
 */
public final class VehicleProgramEvents {

    private VehicleProgramEvents() {
    }

    /** Posted when the vehicle's programs were fetched anew. */
    public static final class ProgramUpdated {
    }
}
