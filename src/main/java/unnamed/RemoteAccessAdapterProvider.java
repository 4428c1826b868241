/*
 * Dagger factory that builds a new RemoteAccessAdapter on every get(), taking the AuthManager and
 * EventBus from their providers at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class RemoteAccessAdapterProvider implements Factory<RemoteAccessAdapter> {
    private final Provider<AuthManager> authProvider;

    private final Provider<EventBus> eventBusProvider;

    public RemoteAccessAdapterProvider(Provider<AuthManager> authProvider, Provider<EventBus> eventBusProvider) {
        this.authProvider = authProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final RemoteAccessAdapter get() {
        return new RemoteAccessAdapter(this.authProvider.get(), this.eventBusProvider.get());
    }
}
