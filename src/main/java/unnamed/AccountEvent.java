package unnamed;

/**
 * Posted when the account must be loaded again.
 */
public class AccountEvent {
}
