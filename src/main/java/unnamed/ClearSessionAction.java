/*
 * Button action that only calls clearSession on the host's hasher, with no vehicle reload
 * afterwards.
 */
package unnamed;

final class ClearSessionAction implements ButtonAction {
    private final AppComponents host;

    ClearSessionAction(AppComponents host) {
        this.host = host;
    }

    @Override
    public final void perform() {
        host.getHasher().clearSession();
    }
}
