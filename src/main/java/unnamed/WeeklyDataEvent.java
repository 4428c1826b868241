package unnamed;

import com.gm.gemini.model.PeriodicVehicleDataService;

/**
 * Answer of a Smart Driver weekly data request; data is null when there is none.
 */
public final class WeeklyDataEvent {
    public final boolean success;
    public final PeriodicVehicleDataService data;

    public WeeklyDataEvent(boolean success, PeriodicVehicleDataService data) {
        this.success = success;
        this.data = data;
    }
}
