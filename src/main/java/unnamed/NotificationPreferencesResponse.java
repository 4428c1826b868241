package unnamed;

/**
 * The notification settings of a vehicle as the service returns them.
 */
public class NotificationPreferencesResponse extends BaseResponse2 {
    public NotificationSettings notificationPreferences;
}
