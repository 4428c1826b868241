/*
 * Gives the parking timer a data source whose end time is stored in a preference store under one
 * fixed key. Each get() pulls three values from the providers and builds a new source from them.
 * The source reaches its store by casting the parking-support value to
 * ParkingSupportFactory.ParkingSupport, so that provider must supply that type, or every timer
 * call throws ClassCastException.
 */
package unnamed;

import com.gm.gemini.model.TimerDataSource;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the parking timer's data source over the app data source, the parking support and the
 * current vehicle; every get() builds a new one from the providers' current values.
 */
public final class TimerDataSourceFactory implements Factory<TimerDataSource> {
    private final Provider<?> dataSourceProvider;
    private final Provider<?> parkingSupportProvider;
    private final Provider<Optional<Vehicle>> vehicleProvider;

    private TimerDataSourceFactory(Provider<?> dataSourceProvider, Provider<?> parkingSupportProvider, Provider<Optional<Vehicle>> vehicleProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.parkingSupportProvider = parkingSupportProvider;
        this.vehicleProvider = vehicleProvider;
    }

    public static TimerDataSourceFactory create(Provider<?> dataSourceProvider, Provider<?> parkingSupportProvider, Provider<Optional<Vehicle>> vehicleProvider) {
        return new TimerDataSourceFactory(dataSourceProvider, parkingSupportProvider, vehicleProvider);
    }

    @Override
    public final TimerDataSource get() {
        return new VehicleTimerDataSource(dataSourceProvider.get(), parkingSupportProvider.get(), vehicleProvider.get());
    }

    /** The timer state of one vehicle's parking, kept in the parking preferences. */
    static final class VehicleTimerDataSource implements TimerDataSource {
        /**
         * The single key behind the timer; getTimerEndTime, setTimerEndTime and clearTimer each
         * touch only this key.
         */
        static final String TIMER_END_KEY = "parking-timer-end";
        final Object dataSource;
        final Object parkingSupport;
        final Optional<Vehicle> vehicle;

        VehicleTimerDataSource(Object dataSource, Object parkingSupport, Optional<Vehicle> vehicle) {
            this.dataSource = dataSource;
            this.parkingSupport = parkingSupport;
            this.vehicle = vehicle;
        }

        /**
         * The cast runs on every timer call instead of once at construction.
         */
        private PreferenceStore preferences() {
            return ((ParkingSupportFactory.ParkingSupport) parkingSupport).preferences;
        }

        @Override
        public long getTimerEndTime() {
            // Reads 0 when the key is absent, so a timer that was cleared and one that was never
            // set both give 0.
            return preferences().getLong(TIMER_END_KEY, 0L);
        }

        @Override
        public void setTimerEndTime(long endTime) {
            // Overwrites any earlier end time stored under the same key.
            preferences().putLong(TIMER_END_KEY, endTime);
        }

        @Override
        public void clearTimer() {
            // Removes the key rather than storing 0, so getTimerEndTime falls back to its default
            // of 0.
            preferences().remove(TIMER_END_KEY);
        }
    }
}
