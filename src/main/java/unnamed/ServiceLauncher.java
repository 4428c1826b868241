package unnamed;

import android.app.Application;

public class ServiceLauncher {
    private final Application application;
    private final MarketingRepository marketingRepository;
    private final LocaleResolver3 localeProvider;
    private final VehicleIntentBuilder vehicleIntentBuilder;

    public ServiceLauncher(final Application application, final MarketingRepository marketingRepository,
                           final LocaleResolver3 localeProvider, final VehicleIntentBuilder vehicleIntentBuilder) {
        this.application = application;
        this.marketingRepository = marketingRepository;
        this.localeProvider = localeProvider;
        this.vehicleIntentBuilder = vehicleIntentBuilder;
    }
}
