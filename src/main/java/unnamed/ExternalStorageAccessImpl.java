/*
 * Handles the storage permission through a PermissionGateway and records in preferences that a
 * request was made. requestPermission subscribes to the asynchronous check and reports grant or
 * denial; canRequest returns true until that flag is set.
 */
package unnamed;

public final class ExternalStorageAccessImpl
    implements ExternalStorageAccess
{

    private static final String REQUIRED_PERMISSIONS[] = {
        "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    private final PermissionGateway permissionChecker;
    private final PreferenceStore preferences;

    public ExternalStorageAccessImpl(PermissionGateway permissiongateway, PreferenceStore preferencestore)
    {
        permissionChecker = permissiongateway;
        preferences = preferencestore;
    }

    @Override
    public final boolean canRequest()
    {
        // True while no request has been recorded. After that, the answer is the first value of
        // requestPermissionsAsync, taken through toBlocking().first().
        return !preferences.getBoolean("com_gm_plugin_accident_report_requested_external_storage", false) || (Boolean)permissionChecker.requestPermissionsAsync(REQUIRED_PERMISSIONS).toBlocking().first();
    }

    @Override
    public final boolean hasPermission()
    {
        // Every listed permission must be held; a single missing one returns false.
        for (String s : REQUIRED_PERMISSIONS)
        {
            if (!permissionChecker.hasPermission(s))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void requestPermission(final ExternalStorageCallback callback)
    {
        permissionChecker.checkPermissionsAsync(REQUIRED_PERMISSIONS).subscribe(new ResultAction() {

            @Override
            public final void call(Object obj)
            {
                // The emitted value is cast to Boolean; true calls onGranted, false calls
                // onDenied.
                if ((Boolean)obj)
                {
                    callback.onGranted();
                    return;
                }
                callback.onDenied();
            }
        });
        // Set once subscribe returns, whether or not the result has arrived yet.
        preferences.putBoolean("com_gm_plugin_accident_report_requested_external_storage", true);
    }
}
