/*
 * An auth error event that adds nothing to AuthErrorEvent; its type alone marks it.
 */
package unnamed;

public class TokenRefreshErrorEvent extends AuthErrorEvent {
}
