package unnamed;

/**
 * Body of a request that sets a vehicle's notification preferences.
 */
public class NotificationPreferencesRequest {
    public NotificationSettings notificationPreferences;
}
