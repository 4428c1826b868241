/*
 * Button action that asks the host's hasher to resume its pending request when clicked.
 */
package unnamed;

final class RefreshAction implements ButtonAction {
    private final AppComponents host;

    RefreshAction(AppComponents host) {
        this.host = host;
    }

    @Override
    public final void perform() {
        host.getHasher().resumePendingRequest();
    }
}
