package unnamed;

/**
 * Posted when the session of the account has a new access token.
 */
public final class SessionChangedEvent {
}
