/*
 * Adds no fields or behavior to AuthErrorEvent; only its type tells the two apart.
 */
package unnamed;

public class LogoutErrorEvent extends AuthErrorEvent {
}
