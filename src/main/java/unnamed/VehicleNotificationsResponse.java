package unnamed;

/**
 * A vehicle's notification settings for one place as the service answers them.
 */
public class VehicleNotificationsResponse extends FamilyLinkMetadata {
}
