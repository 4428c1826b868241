package unnamed;

/**
 * The connection over which remote commands reach the selected vehicle; the vehicle facade sends
 * its commands through it.
 */
public interface VehicleConnector {
}
