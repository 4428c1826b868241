/*
 * Button action that posts a new LogoffEvent on the host's event bus each time it is performed.
 */
package unnamed;

final class LogoffAction implements ButtonAction {
    private final AppComponents host;

    LogoffAction(AppComponents host) {
        this.host = host;
    }

    @Override
    public final void perform() {
        host.getEventBus().post(new LogoffEvent());
    }
}
