/*
 * Builds a ParkingSupport value from eleven providers, one for each field the parking features
 * read. The constructor is private, so the factory is obtained through create. Each get() calls
 * every provider once and passes the results, in field order, to the ParkingSupport constructor,
 * which keeps them in public final fields. Values are fetched anew on each get(), so two supports
 * may hold different vehicles or services, depending on how each provider scopes its value.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

/**
 * Provides the parking support: everything the parking features work with, taken from the
 * providers' current values on every get().
 */
public final class ParkingSupportFactory implements Factory<ParkingSupportFactory.ParkingSupport> {
    /**
     * There is one provider per ParkingSupport field, in the same order as the constructor
     * parameters. Adding a dependency means adding a field here, a parameter to both constructors
     * and to create, and an argument in get, all at matching positions.
     */
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<ReverseGeoCoder> reverseGeoCoderProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<AccountManager> dataSourceProvider;
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final Provider<VehicleServiceLauncher> vehicleServiceProvider;
    private final Provider<RouteCommandSupportedCondition> routeConditionProvider;
    private final Provider<TelenavSearchService> searchServiceProvider;
    private final Provider<CommandEventDispatcher> commandEventsProvider;
    private final Provider<CurrentLocationController> currentLocationProvider;
    private final Provider<LocationSupportedCondition> locationConditionProvider;

    /**
     * Private, so instances come only through create.
     */
    private ParkingSupportFactory(Provider<PreferenceStore> preferencesProvider,
            Provider<ReverseGeoCoder> reverseGeoCoderProvider, Provider<EventBus> eventBusProvider,
            Provider<AccountManager> dataSourceProvider, Provider<Optional<Vehicle>> vehicleProvider,
            Provider<VehicleServiceLauncher> vehicleServiceProvider,
            Provider<RouteCommandSupportedCondition> routeConditionProvider,
            Provider<TelenavSearchService> searchServiceProvider,
            Provider<CommandEventDispatcher> commandEventsProvider,
            Provider<CurrentLocationController> currentLocationProvider,
            Provider<LocationSupportedCondition> locationConditionProvider) {
        this.preferencesProvider = preferencesProvider;
        this.reverseGeoCoderProvider = reverseGeoCoderProvider;
        this.eventBusProvider = eventBusProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.vehicleProvider = vehicleProvider;
        this.vehicleServiceProvider = vehicleServiceProvider;
        this.routeConditionProvider = routeConditionProvider;
        this.searchServiceProvider = searchServiceProvider;
        this.commandEventsProvider = commandEventsProvider;
        this.currentLocationProvider = currentLocationProvider;
        this.locationConditionProvider = locationConditionProvider;
    }

    /**
     * Every parameter has a distinct provider type, so passing the providers out of order fails to
     * compile rather than wiring the wrong object.
     */
    public static ParkingSupportFactory create(Provider<PreferenceStore> preferencesProvider,
            Provider<ReverseGeoCoder> reverseGeoCoderProvider, Provider<EventBus> eventBusProvider,
            Provider<AccountManager> dataSourceProvider, Provider<Optional<Vehicle>> vehicleProvider,
            Provider<VehicleServiceLauncher> vehicleServiceProvider,
            Provider<RouteCommandSupportedCondition> routeConditionProvider,
            Provider<TelenavSearchService> searchServiceProvider,
            Provider<CommandEventDispatcher> commandEventsProvider,
            Provider<CurrentLocationController> currentLocationProvider,
            Provider<LocationSupportedCondition> locationConditionProvider) {
        return new ParkingSupportFactory(preferencesProvider, reverseGeoCoderProvider, eventBusProvider,
                dataSourceProvider, vehicleProvider, vehicleServiceProvider, routeConditionProvider,
                searchServiceProvider, commandEventsProvider, currentLocationProvider,
                locationConditionProvider);
    }

    @Override
    public final ParkingSupport get() {
        // Nothing is cached: each call resolves all eleven providers in field order. An exception
        // thrown by any provider propagates out of get(), and no partly built support is returned.
        return new ParkingSupport(preferencesProvider.get(), reverseGeoCoderProvider.get(),
                eventBusProvider.get(), dataSourceProvider.get(), vehicleProvider.get(),
                vehicleServiceProvider.get(), routeConditionProvider.get(), searchServiceProvider.get(),
                commandEventsProvider.get(), currentLocationProvider.get(),
                locationConditionProvider.get());
    }

    /** What the parking features work with, for one vehicle. */
    public static final class ParkingSupport {
        /**
         * The field references are fixed once built. The objects they point to may still be shared
         * with other users of the same providers, so changes made through these fields can be seen
         * elsewhere.
         */
        public final PreferenceStore preferences;
        public final ReverseGeoCoder reverseGeoCoder;
        public final EventBus eventBus;
        public final AccountManager dataSource;
        /**
         * The vehicle is wrapped in Guava's Optional, so a support can exist when no vehicle is
         * present. Readers must check isPresent() before calling get(), which throws on an absent
         * value.
         */
        public final Optional<Vehicle> vehicle;
        public final VehicleServiceLauncher vehicleService;
        public final RouteCommandSupportedCondition routeCondition;
        public final TelenavSearchService searchService;
        public final CommandEventDispatcher commandEvents;
        public final CurrentLocationController currentLocation;
        public final LocationSupportedCondition locationCondition;

        /**
         * Package-private, so code outside this package obtains a ParkingSupport through the
         * factory. Arguments are stored without checks.
         */
        ParkingSupport(PreferenceStore preferences, ReverseGeoCoder reverseGeoCoder, EventBus eventBus,
                AccountManager dataSource, Optional<Vehicle> vehicle, VehicleServiceLauncher vehicleService,
                RouteCommandSupportedCondition routeCondition, TelenavSearchService searchService,
                CommandEventDispatcher commandEvents, CurrentLocationController currentLocation,
                LocationSupportedCondition locationCondition) {
            this.preferences = preferences;
            this.reverseGeoCoder = reverseGeoCoder;
            this.eventBus = eventBus;
            this.dataSource = dataSource;
            this.vehicle = vehicle;
            this.vehicleService = vehicleService;
            this.routeCondition = routeCondition;
            this.searchService = searchService;
            this.commandEvents = commandEvents;
            this.currentLocation = currentLocation;
            this.locationCondition = locationCondition;
        }
    }
}
