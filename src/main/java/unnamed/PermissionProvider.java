package unnamed;

/**
 * Makes the permission helper that the components hand to their targets.
 */
public final class PermissionProvider {

    private PermissionProvider() {
    }

    public static PermissionHelper provide(PermissionGateway gateway) {
        return PermissionHelper.create(gateway);
    }

    public static PermissionHelper create(PermissionGateway gateway) {
        return provide(gateway);
    }
}
