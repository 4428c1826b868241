package unnamed;

/**
 * Resets the sync state so the next sync starts without earlier results.
 */
public final class SyncStateCommand extends Command {
    private final SyncState downloadGate;

    public SyncStateCommand(SyncState downloadGate) {
        this.downloadGate = downloadGate;
    }

    @Override
    protected final void perform() {
        downloadGate.onstarSet = false;
        downloadGate.ocSet = false;
        downloadGate.onstarEnabled = false;
        downloadGate.ocEnabled = false;
        downloadGate.lastResponse = null;
        downloadGate.vehicles.clear();
        downloadGate.scopeEntries.clear();
        finish(true);
    }
}
