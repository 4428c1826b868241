/*
 * A Dagger factory that wraps the EventBus from its provider in a SetGuard through
 * ServiceModule.provideEventBusRegistration. That method makes a new SetGuard per call, so each
 * get returns a distinct guard.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import de.greenrobot.event.EventBus;

public final class EventBusRegistrationFactory implements Factory<SetGuard> {
    private final ServiceModule module;
    private final Provider<EventBus> eventBusProvider;

    public EventBusRegistrationFactory(ServiceModule module, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final SetGuard get() {
        return (SetGuard) Preconditions.checkNotNull(
                ServiceModule.provideEventBusRegistration(eventBusProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
