/*
 * Presentation modes a ForegroundNotificationProvider can report.
 */
package unnamed;

public enum NotificationHandlerType {
    DIALOG, SNACKBAR
}
