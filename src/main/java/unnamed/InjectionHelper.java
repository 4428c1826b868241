/*
 * Static pass-through that hands a target and its permission helper to PermissionInjector.
 */
package unnamed;

public final class InjectionHelper {

    private InjectionHelper() {
    }

    public static void inject(Object target, PermissionHelper permissionHelper) {
        PermissionInjector.inject(target, permissionHelper);
    }
}
