/*
 * Dagger factory that builds a new HotspotCommandTracker on every get from the event bus and data
 * manager providers. The tracker is not registered on the bus here, so callers must call
 * register() and set a listener themselves.
 */
package unnamed;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class HotspotCommandTrackerFactory implements Factory<HotspotCommandTracker> {

    private final Provider<EventBus> eventBusProvider;

    private final Provider<DataManager> vehicleDataProvider;

    public HotspotCommandTrackerFactory(
            Provider<EventBus> eventBusProvider, Provider<DataManager> vehicleDataProvider
    ) {
        this.eventBusProvider = eventBusProvider;
        this.vehicleDataProvider = vehicleDataProvider;
    }

    @Override
    public final HotspotCommandTracker get() {
        // Both providers are queried on each call, so their scoping decides whether trackers share
        // one bus and data manager.
        return new HotspotCommandTracker(eventBusProvider.get(), vehicleDataProvider.get());
    }

}
