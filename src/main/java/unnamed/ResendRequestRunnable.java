package unnamed;

final class ResendRequestRunnable implements Runnable {
    private final AppComponents host;

    ResendRequestRunnable(AppComponents host) {
        this.host = host;
    }

    @Override
    public final void run() {
        TaskFactory syncManager = host.getAccountKey();
        // The status command runs once the sync chain built for the same state has finished.
        SyncState syncState = syncManager.getSyncState();
        OnstarStatusCommand statusCommand = new OnstarStatusCommand(
                syncManager.eventBus,
                syncManager.featureFlags,
                syncState
        );
        Command syncTask = Command.of(statusCommand);
        syncTask.addDependency(syncManager.createSyncChain(syncState));
        syncTask.execute();
    }
}
