/*
 * Maps three route strings to fragment classes in the inherited supportedRoutesMap. On creation it
 * builds a PluginComponent from the vehicle component and keeps it in a static field, so
 * getAppComponent can reach it from anywhere.
 */
package unnamed;

/**
 * Maps route strings to the fragment(s) for that route.
 *
 */
public final class AppRouteRegistry extends BaseCardPlugin {
    private static PluginComponent appComponent;

    @Override
    protected final void initializeSupportedRoutes() {
        this.supportedRoutesMap.put("dashboard/show", DashboardFragment.class);
        this.supportedRoutesMap.put("socialmedia/show", SocialMediaFragment.class);
        this.supportedRoutesMap.put("editdashboard/show", EditDashboardFragment.class);
    }

    @Override
    public final void onCreated(VehicleComponent2 appComponent) {
        super.onCreated(appComponent);
        // Assigns the static field, since the parameter shadows its name; getAppComponent returns
        // null until onCreated has run.
        this.appComponent = PluginComponentFactory.builder().vehicleComponent(appComponent).build();
    }

    public static PluginComponent getAppComponent() {
        return appComponent;
    }
}
