package unnamed;

import de.greenrobot.event.EventBus;

public final class EventBusHolder {
    EventBus eventBus;

    public EventBusHolder(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * The MyRewards injector, the same one EventBusProvider.get returns.
     */
    public static MyRewardsInjector get() {
        return EventBusProvider.get();
    }

    /**
     * Registers the holder on its bus; MainPresenter.teardown unregisters it.
     */
    public void start() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void onEvent(Object event) {
    }
}
