package unnamed;

/**
 * The vehicle support helper used below Android 6.0 (API 23), where permissions are granted at
 * install time. It keeps only the preferences.
 */
public class VehicleSupportHelperLegacy implements VehicleSupportHelper {
    final PreferenceStore preferences;

    public VehicleSupportHelperLegacy(PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
