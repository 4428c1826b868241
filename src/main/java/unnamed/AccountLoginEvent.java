package unnamed;

/**
 * Posted when a signed-out user opened the account card, to start signing in.
 */
public class AccountLoginEvent {
}
