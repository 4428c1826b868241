/*
 * Button action that calls clearSession and then reloadVehicles on the host's hasher, in that
 * order, on each run.
 */
package unnamed;

final class ClearAndRefreshAction implements ButtonAction {
    private final AppComponents host;

    ClearAndRefreshAction(AppComponents host) {
        this.host = host;
    }

    @Override
    public final void perform() {
        host.getHasher().clearSession();
        host.getHasher().reloadVehicles();
    }
}
