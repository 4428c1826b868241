/*
 * Gets a device location from the platform LocationManager and reports it to one LocationCallback
 * on the main thread. startUpdates subscribes to the GPS and network providers and, unless in
 * passive mode, starts a 30 second timeout. onLocationChanged keeps the more accurate fix and
 * reports once the kept fix is from GPS or within 50 m; outside passive mode that report also ends
 * updates. refreshLocation and updateLocation instead take the newest last known fix of any
 * provider, falling back to a country's default location.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

public final class LocationTracker implements LocationListener {
    private final LocaleResolver3 source;
    /**
     * Best fix so far. It is replaced by onLocationChanged, refreshLocation and updateLocation,
     * and it is read by LocationReceivedRunnable when that task runs.
     */
    public Location lastLocation;
    /**
     * The single receiver of results; while it is null, posted results are dropped.
     */
    public LocationCallback listener;
    private final LocationManager locationManager;
    /**
     * Bound to the main looper, so posted results and the timeout run on the main thread.
     */
    private final Handler handler;
    /**
     * When true, no timeout is scheduled and a qualifying fix does not stop updates, so updates
     * continue until stopUpdates is called.
     */
    private boolean passiveMode;
    /**
     * The pending timeout. It is replaced each time one is scheduled, and cancelTimeout removes
     * only this instance.
     */
    private Runnable timeoutTask;

    public interface LocationCallback {
        void noLocationReceived();

        void onLocationReceived(Location location);
    }

    public LocationTracker(Context context, LocaleResolver3 source) {
        this.locationManager = (LocationManager) context.getSystemService("location");
        this.source = source;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void startUpdates(boolean passiveMode) {
        this.passiveMode = passiveMode;
        // The timeout is scheduled before the provider check, so on the no-provider path
        // stopUpdates cancels it again.
        if (!this.passiveMode) {
            scheduleTimeout();
        }
        if (hasLocationProvider()) {
            if (isProviderEnabled("gps")) {
                // GPS uses a minimum time of 0 ms and a minimum distance of 0 m; network uses 5000
                // ms and 100 m.
                requestUpdates("gps", 0, 0f);
            }
            if (isProviderEnabled("network")) {
                requestUpdates("network", 5000, 100f);
            }
            return;
        }
        // With neither provider enabled, no location is reported at once and any registration and
        // timeout are released.
        postNoLocation();
        stopUpdates();
    }

    // Stops waiting for a fix after 30 seconds and reports whatever is known by then.
    private synchronized void scheduleTimeout() {
        // This repeats the caller's passive check, so in passive mode the method does nothing.
        if (!this.passiveMode) {
            // The earlier timeout is removed first so that only one stays pending; otherwise a
            // repeated startUpdates would leave the old runnable queued as well.
            cancelTimeout();
            this.timeoutTask = new Runnable() {
                @Override
                public final void run() {
                    // Updates stop before reporting, and the result depends on whether any fix
                    // arrived within the 30 seconds.
                    stopUpdates();
                    if (LocationTracker.this.lastLocation == null) {
                        postNoLocation();
                    } else {
                        postLocationReceived();
                    }
                }
            };
            this.handler.postDelayed(this.timeoutTask, 30000L);
        }
    }

    private void cancelTimeout() {
        this.handler.removeCallbacks(this.timeoutTask);
    }

    public static Location defaultLocation(String countryCode) {
        return CountryLocations.getCountryLocation(countryCode);
    }

    public final void refreshLocation() {
        // The account's country code supplies the fallback location. If there is no country
        // default and no provider has a last known fix, nothing is posted and lastLocation stays
        // as it was.
        Location bestLocation = findBestLocation(this.source.getAccountCountryCode());
        if (bestLocation != null) {
            this.lastLocation = bestLocation;
            postLocationReceived();
        }
    }

    /**
     * Unlike refreshLocation, this does not notify the listener. It returns the new best fix, or
     * the previous lastLocation, which may be null, when nothing is found.
     */
    public final Location updateLocation(String countryCode) {
        Location bestLocation = findBestLocation(countryCode);
        if (bestLocation != null) {
            this.lastLocation = bestLocation;
        }
        return this.lastLocation;
    }

    public static Pair<Double, Double> toLatLng(Location location) {
        // Returns the pair in (latitude, longitude) order; a null location throws
        // NullPointerException.
        return new Pair(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
    }

    // Newest last known fix of any provider, else the country's default location.
    private Location findBestLocation(String countryCode) {
        Location bestLocation = CountryLocations.getCountryLocation(countryCode);
        // Starting from 0 means any last known fix with a positive timestamp replaces the country
        // default. For example, fixes timed 1000 and 2000 leave the one timed 2000.
        long latestTime = 0;
        for (String provider : this.locationManager.getAllProviders()) {
            Location lastKnownLocation = this.locationManager.getLastKnownLocation(provider);
            // The comparison is strict, so on equal times the provider listed first wins.
            if (lastKnownLocation != null && lastKnownLocation.getTime() > latestTime) {
                bestLocation = lastKnownLocation;
                latestTime = bestLocation.getTime();
            }
        }
        return bestLocation;
    }

    @Override
    public final void onLocationChanged(Location location) {
        boolean accept = false;
        // A new fix is kept when there is no fix yet, when the current fix came from the custom
        // provider, or when the new fix's accuracy radius is smaller or equal. For example, with a
        // 30 m current fix, a 20 m fix is kept and a 40 m fix is not.
        if (this.lastLocation == null || this.lastLocation.getProvider().equalsIgnoreCase("custom") || this.lastLocation.getAccuracy() >= location.getAccuracy()) {
            accept = true;
        }
        if (accept) {
            this.lastLocation = location;
        }
        // This test looks at the kept fix, not the incoming one. For example, with a 40 m network
        // fix already held and a new 60 m fix rejected, the 40 m fix still qualifies and is
        // reported again.
        if (this.lastLocation != null && (this.lastLocation.getProvider().equals("gps") || this.lastLocation.getAccuracy() <= 50.0f)) {
            accept = true;
        } else {
            accept = false;
        }
        if (accept) {
            postLocationReceived();
            // In passive mode updates keep coming, and every qualifying fix is reported.
            if (!this.passiveMode) {
                stopUpdates();
            }
        }
    }

    public final void stopUpdates() {
        // Unregisters this listener from every provider, then removes any pending timeout.
        this.locationManager.removeUpdates(this);
        cancelTimeout();
    }

    public final boolean hasLocationProvider() {
        // Checks only whether a provider is enabled, not whether a fix is available.
        return isProviderEnabled("gps") || isProviderEnabled("network");
    }

    private boolean isProviderEnabled(String provider) {
        return this.locationManager.isProviderEnabled(provider);
    }

    private void requestUpdates(String provider, long minTime, float minDistance) {
        // Updates arrive on the main looper, the same thread as the handler, so onLocationChanged
        // and the timeout run one at a time.
        this.locationManager.requestLocationUpdates(provider, minTime, minDistance, this, Looper.getMainLooper());
    }

    /**
     * Provider state changes are ignored; enabling a provider after startUpdates does not add
     * updates from it.
     */
    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public final boolean isLocationUnavailable() {
        return !hasLocationProvider();
    }

    final void postLocationReceived() {
        // Cancelling first stops the timeout from reporting a second time, and delivery is posted
        // rather than made directly.
        cancelTimeout();
        this.handler.post(new LocationReceivedRunnable(this));
    }

    final void postNoLocation() {
        // Same as postLocationReceived, but it posts the no-location notice instead.
        cancelTimeout();
        this.handler.post(new NoLocationRunnable(this));
    }
}
