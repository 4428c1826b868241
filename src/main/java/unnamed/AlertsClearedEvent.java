package unnamed;

/**
 * Posted when the last alert of the alert tray was removed.
 */
public class AlertsClearedEvent {
}
