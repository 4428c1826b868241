/*
 * An AuthErrorEvent subtype that adds nothing but its own type.
 */
package unnamed;

public class SignInErrorEvent extends AuthErrorEvent {
}
