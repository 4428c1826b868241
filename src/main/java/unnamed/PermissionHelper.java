package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks, through the app's permission gateway or directly on a context.
 */
public final class PermissionHelper {
    final PermissionGateway gateway;

    private PermissionHelper(PermissionGateway gateway) {
        this.gateway = gateway;
    }

    public static PermissionHelper create(PermissionGateway gateway) {
        return new PermissionHelper(gateway);
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, as the context holds the permission. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
