package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventBusRegistrationFactory implements Factory<EventBus> {
    private final ServiceModule module;
    private final Provider<EventBus2> eventBusProvider;

    public EventBusRegistrationFactory(ServiceModule module, Provider<EventBus2> eventBusProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Builds a fresh wrapper around the current bus on every call; the module instance is not
     * consulted.
     */
    @Override
    public final EventBus get() {
        return (EventBus) Preconditions.checkNotNull(
                ServiceModule.provideEventBusRegistration(eventBusProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
