package unnamed;

public final class EventBusHolder {
    AppEventBus eventBus;

    public EventBusHolder(AppEventBus eventBus) {
        this.eventBus = eventBus;
    }
}
