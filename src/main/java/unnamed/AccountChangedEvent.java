package unnamed;

/**
 * Posted when the current account changed.
 */
public class AccountChangedEvent {
}
