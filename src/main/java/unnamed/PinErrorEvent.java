package unnamed;

/**
 * Posted when signing in with the PIN failed.
 */
public class PinErrorEvent extends AuthErrorEvent {
}
