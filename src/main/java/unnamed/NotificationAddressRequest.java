package unnamed;

/**
 * Body of the request that changes the addresses the account's notifications are sent to.
 */
public class NotificationAddressRequest {
}
