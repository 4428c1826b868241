/*
 * Adds no members to AuthErrorEvent, so only its type distinguishes it.
 */
package unnamed;

public class DeviceRegistrationErrorEvent extends AuthErrorEvent {
}
