package unnamed;

/**
 * Content shown in the foreground as the handler type says, and as a system notification while
 * the app is in the background.
 */
public interface ForegroundNotificationHandler extends ForegroundNotificationProvider, SystemNotificationSource {
}
