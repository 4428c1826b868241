package unnamed;

/**
 * Where the advisor line for the current vehicle comes from.
 */
public interface VehicleSource {

    /**
     * The OnStar advisor number for the vehicle's make in the account's country; null when the
     * country configuration has none.
     */
    String getAdvisorPhone();
}
