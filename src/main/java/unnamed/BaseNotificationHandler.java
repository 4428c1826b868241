/*
 * Abstract base that pairs notification content with a fixed handler type, so subclasses answer
 * ForegroundNotificationProvider with whatever type they pass to the constructor.
 */
package unnamed;

public abstract class BaseNotificationHandler extends NotificationContentHolder implements ForegroundNotificationProvider {

    protected final NotificationHandlerType foregroundNotificationHandlerType;

    protected BaseNotificationHandler(NotificationContent notificationContent,
                                      NotificationHandlerType foregroundNotificationHandlerType) {
        super(notificationContent);
        // Set once here; getForegroundNotificationHandlerType returns this value unchanged.
        this.foregroundNotificationHandlerType = foregroundNotificationHandlerType;
    }

    @Override
    public NotificationHandlerType getForegroundNotificationHandlerType() {
        return foregroundNotificationHandlerType;
    }
}
