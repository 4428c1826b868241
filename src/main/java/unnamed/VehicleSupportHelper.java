package unnamed;

/**
 * Helps the add-vehicle and edit-vehicle flows with what depends on the Android version, such as
 * runtime permissions.
 */
public interface VehicleSupportHelper {
}
