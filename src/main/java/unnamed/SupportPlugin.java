package unnamed;

/**
 * The navigation plugin: the map with the place search, the details of a place, and the upsell
 * and store page of the navigation plans. It has no dashboard card; onCreated builds the component
 * its screens inject themselves from.
 */
public final class SupportPlugin extends BaseCardPlugin {

    @Override
    protected final void initializeSupportedRoutes() {
        supportedRoutesMap.put("navigation/show", NavFragment.class);
        supportedRoutesMap.put("navigation/showPoiDetailScreen", PoiDetailsFragment.class);
        supportedRoutesMap.put("navigation/showUpsell", UpsellFragment2.class);
        supportedRoutesMap.put("navigation/showNavServicePlans", WebFragment.class);
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        super.onCreated(vehicleComponent);
        NavComponent component = new NavComponent(vehicleComponent);
        FragmentInjector.set(component);
        NavInjector.set(component);
    }
}
