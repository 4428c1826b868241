package unnamed;

/**
 * Hands a permission helper to a target; only a PermissionAwareFragment has a field to keep it.
 */
public final class PermissionInjector {

    private PermissionInjector() {
    }

    public static void injectPermissionAwareFragment(PermissionAwareFragment fragment, PermissionHelper permissionHelper) {
        fragment.permissionHelper = permissionHelper;
    }

    public static void inject(Object target, PermissionHelper permissionHelper) {
        if (target instanceof PermissionAwareFragment) {
            injectPermissionAwareFragment((PermissionAwareFragment) target, permissionHelper);
        }
    }
}
