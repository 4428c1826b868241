/*
 * Dagger factory that builds a new CurrentLocationController on each get call from three
 * providers, one per constructor argument. It caches nothing itself.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import de.greenrobot.event.EventBus;

public final class CurrentLocationControllerFactory implements Factory<CurrentLocationController> {
    private final Provider<LocationTracker> locationManagerProvider;
    private final Provider<LocaleResolver3> localeProviderProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * Private, so instances come only from create.
     */
    private CurrentLocationControllerFactory(Provider<LocationTracker> locationManagerProvider,
                                             Provider<LocaleResolver3> localeProviderProvider,
                                             Provider<EventBus> eventBusProvider) {
        this.locationManagerProvider = locationManagerProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static CurrentLocationControllerFactory create(Provider<LocationTracker> locationManagerProvider, Provider<LocaleResolver3> localeProviderProvider, Provider<EventBus> eventBusProvider) {
        return new CurrentLocationControllerFactory(locationManagerProvider, localeProviderProvider, eventBusProvider);
    }

    @Override
    public final CurrentLocationController get() {
        // Each provider is queried on every call, so the controller receives whatever instances
        // those providers hand out at that moment.
        return new CurrentLocationController(locationManagerProvider.get(), localeProviderProvider.get(), eventBusProvider.get());
    }
}
