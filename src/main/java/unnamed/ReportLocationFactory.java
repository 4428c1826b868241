package unnamed;

public final class ReportLocationFactory implements gbd<LocationSource> {
    private final ReportModule scope;
    private final ghs<ReverseGeoCoder> locationTracker;
    private final ghs<CurrentLocationController> locationPreferences;

    public ReportLocationFactory(ReportModule scope,
                                 ghs<ReverseGeoCoder> locationTracker,
                                 ghs<CurrentLocationController> locationPreferences) {
        this.scope = scope;
        this.locationTracker = locationTracker;
        this.locationPreferences = locationPreferences;
    }

    @Override
    public LocationSource get() {
        ReverseGeoCoder reverseGeoCoder = this.locationTracker.get();
        CurrentLocationController currentLocationController = this.locationPreferences.get();
        return (LocationSource) gbe.a(new LocationReceiver(reverseGeoCoder, currentLocationController),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
