/*
 * Button action that tells the host's vehicle store to refresh the current screen.
 */
package unnamed;

final class ReloadAction implements ButtonAction {
    private final AppComponents host;

    ReloadAction(AppComponents host) {
        this.host = host;
    }

    @Override
    public final void perform() {
        host.getVehicleStore().refreshCurrentScreen();
    }
}
