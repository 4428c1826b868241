/*
 * Base that keeps one NotificationContent, possibly null, for subclasses.
 */
package unnamed;

public abstract class NotificationContentHolder {

    protected final NotificationContent notificationContent;

    protected NotificationContentHolder(NotificationContent notificationContent) {
        this.notificationContent = notificationContent;
    }
}
