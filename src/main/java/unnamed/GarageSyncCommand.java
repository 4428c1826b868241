package unnamed;

/**
 * Runs the garage sync; fails when there is no account.
 */
public final class GarageSyncCommand extends Command {
    private final GarageSyncHandler handler;

    public GarageSyncCommand(GarageSyncHandler handler) {
        this.handler = handler;
    }

    @Override
    protected final void perform() {
        finish(handler.sync());
    }
}
