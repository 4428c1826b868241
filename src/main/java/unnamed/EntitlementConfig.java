package unnamed;

/**
 * The entitlement checks of the signed-in account, answered through its auth manager.
 */
public final class EntitlementConfig {
    private final AuthManager authManager;

    public EntitlementConfig(AuthManager authManager) {
        this.authManager = authManager;
    }
}
