package unnamed;

/**
 * Addresses to which the account's notifications are sent, as returned by the service.
 */
public class NotificationAddress {
}
