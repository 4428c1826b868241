package unnamed;

/**
 * Posted when a vehicle data service opt-out has been handled.
 */
public class ActionEvent {
}
