package unnamed;

import android.location.Location;

/**
 * What the screens know about the vehicle's location: the location when one arrived, whether a
 * request is running, whether the last known location should be shown instead, and whether the
 * location settings still need accepting.
 */
public final class VehicleLocationState {
    public final Location location;
    public final boolean loading;
    public final boolean settingsListenerNeeded;
    public final boolean fallbackToLastLocation;

    public VehicleLocationState(Location location, boolean loading, boolean settingsListenerNeeded, boolean fallbackToLastLocation) {
        this.location = location;
        this.loading = loading;
        this.settingsListenerNeeded = settingsListenerNeeded;
        this.fallbackToLastLocation = fallbackToLastLocation;
    }

    public static VehicleLocationState empty() {
        return new VehicleLocationState(null, false, false, false);
    }

    public static VehicleLocationState loading() {
        return new VehicleLocationState(null, true, false, false);
    }

    public static VehicleLocationState located(Location location) {
        return new VehicleLocationState(location, false, false, false);
    }
}
