package unnamed;

/**
 * The VIN of the vehicle a screen works on.
 */
public interface VinProvider {

    /** Null when there is no vehicle. */
    String getVin();
}
