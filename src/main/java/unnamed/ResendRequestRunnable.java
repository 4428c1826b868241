package unnamed;

final class ResendRequestRunnable implements Runnable {
    private final AppComponents host;

    ResendRequestRunnable(AppComponents host) {
        this.host = host;
    }

    @Override
    public final void run() {
        SyncManager syncManager = host.getAccountKey();
        // The task is assembled from the manager's own collaborators rather than through
        // createSync.
        DefaultSyncTask syncTask = new DefaultSyncTask(
                syncManager.apiClient,
                syncManager.dataStore,
                syncManager.eventBus,
                syncManager.clock,
                syncManager.executor,
                syncManager.logger
        );
        SyncState syncState = syncManager.createState();
        OnstarStatusCommand statusCommand = new OnstarStatusCommand(
                syncManager.eventBus,
                syncManager.featureFlags,
                syncState
        );
        // The task is attached and given its status command before execute, so both are in place
        // when it runs.
        syncManager.attach(syncTask);
        syncTask.setStatusCommand(statusCommand);
        syncTask.execute();
    }
}
