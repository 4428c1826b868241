/*
 * Sits between callers and LocationTracker. It asks the tracker for a location using the account
 * locale's country, installs a listener before starting updates, and stops updates while posting a
 * BoolFlag event on the EventBus.
 */
package unnamed;

import android.location.Location;

import java.util.Locale;
import de.greenrobot.event.EventBus;

public final class CurrentLocationController {
    public final LocationTracker locationManager;
    private final LocaleResolver3 localeProvider;
    private final EventBus eventBus;

    public CurrentLocationController(LocationTracker locationManager, LocaleResolver3 localeProvider, EventBus eventBus) {
        this.locationManager = locationManager;
        this.localeProvider = localeProvider;
        this.eventBus = eventBus;
    }

    public final Location getLastLocation() {
        Locale accountLocale = this.localeProvider.getAccountLocale();
        // A missing account locale passes null as the country instead of failing.
        return this.locationManager.updateLocation(accountLocale == null ? null : accountLocale.getCountry());
    }

    public final void resetLocationWithFlag() {
        locationManager.stopUpdates();
        // Unlike resetLocation, this flag is built with the byte argument 0.
        eventBus.post(new BoolFlag((byte) 0));
    }

    public final void setLocationListener(final LocationTracker.LocationCallback listener) {
        locationManager.listener = listener;
        // The listener is set before startUpdates so the tracker already has it when updates
        // begin.
        locationManager.startUpdates(false);
    }

    public final void resetLocation() {
        locationManager.stopUpdates();
        eventBus.post(new BoolFlag());
    }
}
