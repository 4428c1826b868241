package unnamed;

/**
 * One step of the sync chain. A task runs from execute and ends by reporting success or failure.
 */
public abstract class BaseSyncTask {
    private volatile boolean finished;
    private volatile boolean successful;

    /** Runs the task; by default this is sync. */
    public void execute() {
        sync();
    }

    public void sync() {
    }

    protected final void reportSuccess() {
        this.successful = true;
        this.finished = true;
    }

    protected final void reportFailure() {
        this.successful = false;
        this.finished = true;
    }

    /** Whether the task has reported success or failure. */
    public final boolean isFinished() {
        return this.finished;
    }

    public void failWith(SyncError... errors) {
        reportFailure();
    }
}
