package unnamed;

/**
 * The VIN of the vehicle a screen works on, in the form the screen needs it: the key fob purchase
 * takes the address of the vehicle's store page, which carries the VIN.
 */
public interface VinProvider {

    /** Null when there is no vehicle. */
    String getVin();
}
