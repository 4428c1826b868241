/*
 * Plugin for the app info area: it maps each route string to the fragment or activity that shows
 * it and, once created, builds the injector used by those screens. The injector sits in a static
 * field, so getInjector returns null until onCreated has run for some instance.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AppInfoPlugin extends BaseCardPlugin {
    private static AppInfoInjector injector;

    public static AppInfoInjector getInjector() {
        return injector;
    }

    @Override
    protected final void initializeSupportedRoutes() {
        // Each key is the route the navigator is asked for; for example the presenter's
        // appinfo/showHistory opens CommandHistoryFragment. One entry maps to an activity rather
        // than a fragment.
        this.supportedRoutesMap.put("appinfo/show", AppInfoFragment.class);
        this.supportedRoutesMap.put("appinfo/showHistory", CommandHistoryFragment.class);
        this.supportedRoutesMap.put("appinfo/showHistoryDetail", CommandHistoryDetailFragment.class);
        this.supportedRoutesMap.put("appinfo/showAcknowledgements", AcknowledgementsFragment.class);
        this.supportedRoutesMap.put("appinfo/showTermsConditions", TermsAndConditionsFragment.class);
        this.supportedRoutesMap.put("appinfo/showAllLegalTerms", LegalTermsListFragment.class);
        this.supportedRoutesMap.put("appinfo/showUnitSelection", UnitsSelectionFragment.class);
        this.supportedRoutesMap.put("appinfo/showRegionalInfo", RegionalInfoFragment.class);
        this.supportedRoutesMap.put("appinfo/showCommunicationPreferences", CommunicationPreferencesFragment.class);
        this.supportedRoutesMap.put("appinfo/showAdvancedDiagnostics", AdvancedDiagnosticsFragment.class);
        this.supportedRoutesMap.put("appinfo/showTheftNotifications", TheftNotificationsFragment.class);
        this.supportedRoutesMap.put("appinfo/showWifiDataNotifications", WifiDataNotificationsFragment.class);
        this.supportedRoutesMap.put("appinfo/showTheftNotificationsExplained", TheftNotificationsActivity.class);
        this.supportedRoutesMap.put("appinfo/showIdeNotifications", IdeNotificationsFragment.class);
        this.supportedRoutesMap.put("appinfo/showFingerPrintAuthentication", FingerPrintAuthFragment.class);
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        // The base plugin handles the component first; the builder then wraps it, and a null
        // component fails at checkNotNull with a NullPointerException.
        super.onCreated(vehicleComponent);
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        builder.appComponent = Preconditions.checkNotNull(vehicleComponent);
        if (builder.appComponent == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        // Replaces any injector built by an earlier call.
        injector = new AppComponentImpl(builder, (byte) 0);
    }
}
