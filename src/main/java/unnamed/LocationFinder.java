package unnamed;

import android.location.Location;

/**
 * Finds the phone's location once for the energy assistant web page, through a
 * {@link LocationTracker}. The listener set at the time of the answer hears it.
 */
public class LocationFinder {
    public LocationCallback listener;
    private final LocationTracker tracker;

    public interface LocationCallback {
        void noLocationReceived();

        void onLocationReceived(Location location);
    }

    public LocationFinder(LocationTracker tracker) {
        this.tracker = tracker;
        this.tracker.listener = new LocationTracker.LocationCallback() {
            @Override
            public void noLocationReceived() {
                if (listener != null) {
                    listener.noLocationReceived();
                }
            }

            @Override
            public void onLocationReceived(Location location) {
                if (listener != null) {
                    listener.onLocationReceived(location);
                }
            }
        };
    }

    /**
     * In passive mode the tracker keeps updating after the first fix.
     */
    public void startUpdates(boolean passiveMode) {
        tracker.startUpdates(passiveMode);
    }
}
