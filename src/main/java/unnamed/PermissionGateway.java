package unnamed;

import rx.Observable;

/**
 * Async methods return Observable<Boolean>. hasPermission answers synchronously.
 */
public interface PermissionGateway {
    Observable<Boolean> checkPermissionsAsync(String... permissions);

    boolean hasPermission(String permission);

    Observable<Boolean> requestPermissionsAsync(String... permissions);
}
