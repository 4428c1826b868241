package unnamed;

/**
 * Facts about the device display, as the app info component hands them out.
 */
public interface DisplayResources extends DisplayResourceUtil {
}
