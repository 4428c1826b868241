/*
 * Dagger factory that builds a new FlowCompletion on each get call, taking the terms navigator,
 * nav bar and event bus from their providers in constructor order. A fresh instance per call keeps
 * each flow's onDone callback separate.
 */
package unnamed;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class FlowCompletionFactory implements Factory<FlowCompletion> {
    private final Provider<TermsNavigator> busProvider;
    private final Provider<NavBar> refreshProvider;
    private final Provider<EventBus> eventBusProvider;

    public FlowCompletionFactory(Provider<TermsNavigator> busProvider, Provider<NavBar> refreshProvider, Provider<EventBus> eventBusProvider) {
        this.busProvider = busProvider;
        this.refreshProvider = refreshProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final FlowCompletion get() {
        return new FlowCompletion(this.busProvider.get(), this.refreshProvider.get(), this.eventBusProvider.get());
    }
}
