package unnamed;

/**
 * Where the hands-free-calling store page for the current vehicle comes from.
 */
public interface VehicleSource {

    /**
     * The page selling calling minutes for the vehicle's make in the account's country; null when
     * the country configuration has none.
     */
    String getAdvisorPhone();
}
