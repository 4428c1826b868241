/*
 * Button action that creates and executes a new HashSyncTask over the host's hasher on each click.
 */
package unnamed;

final class ExecuteCommandAction implements ButtonAction {
    private final AppComponents host;

    ExecuteCommandAction(AppComponents host) {
        this.host = host;
    }

    @Override
    public final void perform() {
        new HashSyncTask(host.getHasher()).execute();
    }
}
