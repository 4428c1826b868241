package unnamed;

final class EventAction implements ButtonAction {
    private final AppComponents host;

    EventAction(AppComponents host) {
        this.host = host;
    }

    /**
     * Posts a new LogoffEvent, the same effect as LogoffAction.
     */
    @Override
    public final void perform() {
        host.getEventBus().post(new LogoffEvent());
    }
}
