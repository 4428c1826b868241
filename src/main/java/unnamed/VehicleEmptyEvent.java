/*
 * Carries no data; VehicleEventHandler posts it when there is no account or the account lists no
 * vehicles.
 */
package unnamed;

public class VehicleEmptyEvent {
}
