/*
 * Adds no members to AuthErrorEvent; its distinct type is all it carries.
 */
package unnamed;

public class VehicleListErrorEvent extends AuthErrorEvent {
}
