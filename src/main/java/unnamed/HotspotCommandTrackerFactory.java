package unnamed;

/**
 * Each get() builds a new tracker, but the pending-state map is static and shared by every
 * tracker.
 */
public final class HotspotCommandTrackerFactory implements gbd<HotspotCommandTracker> {

    private final ghs<gbh> eventBusProvider;

    private final ghs<DataManager> vehicleDataProvider;

    public HotspotCommandTrackerFactory(
            ghs<gbh> eventBusProvider, ghs<DataManager> vehicleDataProvider
    ) {
        this.eventBusProvider = eventBusProvider;
        this.vehicleDataProvider = vehicleDataProvider;
    }

    @Override
    public final HotspotCommandTracker get() {
        return new HotspotCommandTracker(eventBusProvider.get(), vehicleDataProvider.get());
    }

}
