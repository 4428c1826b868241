package unnamed;

/**
 * Build-time settings of the app.
 */
public interface AppConfig {
    /** Whether this build registers for push notifications. */
    boolean isPushEnabled();
}
