/*
 * Marks an authentication error as coming from the session; it adds nothing to AuthErrorEvent.
 */
package unnamed;

public class SessionErrorEvent extends AuthErrorEvent {
}
