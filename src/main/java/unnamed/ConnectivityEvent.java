package unnamed;

/**
 * Posted when the device's network connectivity changed.
 */
public class ConnectivityEvent {
}
