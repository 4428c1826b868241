package unnamed;

import rx.functions.Action1;

/**
 * The accident report's data source. It also tells whether the report may use the camera: the
 * settings remember that the permission was asked for, the permission gateway asks.
 */
public final class ReportDataProvider implements ReportDataSource, SendButtonState {
    static final String CAMERA_PERMISSION = "android.permission.CAMERA";
    static final String REQUESTED_CAMERA_KEY = "com.gm.plugin.accident_report.requested_camera";

    final PreferenceStore settings;
    final PermissionGateway permissionGateway;

    public ReportDataProvider(PreferenceStore settings, PermissionGateway permissionGateway) {
        this.settings = settings;
        this.permissionGateway = permissionGateway;
    }

    @Override
    public boolean isGranted() {
        return permissionGateway.hasPermission(CAMERA_PERMISSION);
    }

    @Override
    public boolean shouldOpenSettings() {
        return !isGranted() && settings.getBoolean(REQUESTED_CAMERA_KEY, false);
    }

    @Override
    public boolean canRequest() {
        return !isGranted() && !settings.getBoolean(REQUESTED_CAMERA_KEY, false);
    }

    /**
     * An error while asking counts as a refusal.
     */
    @Override
    public void requestPermission(final PhotoCallback callback) {
        settings.putBoolean(REQUESTED_CAMERA_KEY, true);
        permissionGateway.requestPermissionsAsync(CAMERA_PERMISSION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                callback.onDenied();
            }
        });
    }
}
