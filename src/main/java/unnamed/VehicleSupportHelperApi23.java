package unnamed;

import com.google.common.base.Optional;

/**
 * The vehicle support helper used on Android 6.0 (API 23) and above, where permissions are asked
 * for at run time. It keeps the preferences, the permission gateway and the vehicle, if any.
 */
public class VehicleSupportHelperApi23 implements VehicleSupportHelper {
    final PreferenceStore preferences;
    final PermissionGateway permissionGateway;
    final Optional vehicle;

    public VehicleSupportHelperApi23(PreferenceStore preferences, PermissionGateway permissionGateway,
                                     Optional vehicle) {
        this.preferences = preferences;
        this.permissionGateway = permissionGateway;
        this.vehicle = vehicle;
    }
}
