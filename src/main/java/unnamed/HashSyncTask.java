package unnamed;

/**
 * Resumes the request that waits for a token.
 */
public final class HashSyncTask extends BaseSyncTask {
    private final AuthManager authManager;

    public HashSyncTask(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public void sync() {
        authManager.resumePendingRequest();
        reportSuccess();
    }
}
