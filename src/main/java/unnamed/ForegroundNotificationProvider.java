/*
 * Reports whether a notification is shown as a dialog or as a snackbar.
 */
package unnamed;

public interface ForegroundNotificationProvider {
    NotificationHandlerType getForegroundNotificationHandlerType();
}
