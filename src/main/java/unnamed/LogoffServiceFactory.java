/*
 * Dagger factory: on each get() it takes a FanOutRunner and an EventBus from their providers and
 * passes them to the FacadeModule, which builds the LogoffService.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class LogoffServiceFactory implements Factory<LogoffService> {
    private final FacadeModule module;
    private final Provider<FanOutRunner> runnerProvider;
    private final Provider<EventBus> eventBusProvider;

    public LogoffServiceFactory(FacadeModule module, Provider<FanOutRunner> runnerProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.runnerProvider = runnerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final LogoffService get() {
        // If the module method returns null, the call fails here with a NullPointerException and
        // the null never reaches the caller.
        return Preconditions.checkNotNull(module.provideLogoffService(runnerProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
