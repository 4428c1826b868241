package unnamed;

/**
 * Vehicle-specific settings of the help screens.
 */
public interface VehicleSettings {

    /**
     * The string resource naming the current vehicle's model line for its advisor button, or -1
     * when the vehicle has no line of its own.
     */
    int getVehicleLabelId();
}
