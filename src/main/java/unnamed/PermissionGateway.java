package unnamed;

/**
 * Async methods return gsc<Boolean>. hasPermission answers synchronously.
 */
public interface PermissionGateway {
    gsc<Boolean> checkPermissionsAsync(String... permissions);

    boolean hasPermission(String permission);

    gsc<Boolean> requestPermissionsAsync(String... permissions);
}
