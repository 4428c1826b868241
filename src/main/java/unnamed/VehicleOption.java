package unnamed;

/**
 * One choice of the garage's vehicle choice dialog.
 */
public final class VehicleOption {
}
