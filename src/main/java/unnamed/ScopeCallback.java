package unnamed;

/**
 * Result of checking the granted scopes against the required ones.
 */
public interface ScopeCallback {
    void onGranted();

    void onDenied();
}
