package unnamed;

/**
 * Body of the request that changes which notifications a vehicle's account subscribes to.
 */
public class SubscribedNotificationsRequest {
}
