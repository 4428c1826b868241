/*
 * Notification content holder whose content is null; it does not report a handler type.
 */
package unnamed;

public final class EmptyNotificationHandler extends NotificationContentHolder {

    public EmptyNotificationHandler() {
        super(null);
    }
}
