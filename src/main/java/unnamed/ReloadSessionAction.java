/*
 * Button action that resumes the pending request on the host's hasher, the same call RefreshAction
 * makes.
 */
package unnamed;

final class ReloadSessionAction implements ButtonAction {
    private final AppComponents host;

    ReloadSessionAction(AppComponents host) {
        this.host = host;
    }

    @Override
    public final void perform() {
        host.getHasher().resumePendingRequest();
    }
}
