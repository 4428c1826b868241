package unnamed;

/**
 * The notifications a vehicle is subscribed to, as returned by the service.
 */
public class SubscribedNotifications {
}
