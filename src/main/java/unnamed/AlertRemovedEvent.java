package unnamed;

/**
 * Posted when the alert shown in the alert tray has been removed.
 */
public final class AlertRemovedEvent {
}
