/*
 * Dagger factory producing the report's LocationSource: each get pulls a reverse geocoder and a
 * current-location controller from its providers and wraps them in a new LocationReceiver.
 * ReportComponentImpl caches the result with DoubleCheck.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportLocationFactory implements Factory<LocationSource> {
    private final ReportModule scope;
    /**
     * Supplies the reverse geocoder whatever the field name says; the component passes its
     * reverse-geocoder factory here.
     */
    private final Provider<ReverseGeoCoder> locationTracker;
    private final Provider<CurrentLocationController> locationPreferences;

    public ReportLocationFactory(ReportModule scope,
                                 Provider<ReverseGeoCoder> locationTracker,
                                 Provider<CurrentLocationController> locationPreferences) {
        this.scope = scope;
        this.locationTracker = locationTracker;
        this.locationPreferences = locationPreferences;
    }

    @Override
    public LocationSource get() {
        ReverseGeoCoder reverseGeoCoder = this.locationTracker.get();
        CurrentLocationController currentLocationController = this.locationPreferences.get();
        return (LocationSource) Preconditions.checkNotNull(new LocationReceiver(reverseGeoCoder, currentLocationController),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
