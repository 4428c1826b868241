package unnamed;

/**
 * Posted after the selected vehicle changed.
 */
public class VehicleSwitchedEvent {
}
