package unnamed;

import dagger.internal.Preconditions;

/**
 * The Bluetooth key pass plugin. Its component, built from the vehicle component when the plugin
 * is created, injects the pairing and pass phrase views.
 */
public final class ComponentInjector extends BaseCardPlugin {

    /**
     * Null until onCreated runs, and replaced by a new component on each onCreated call.
     */
    private static AppComponent3 component;

    public static AppComponent3 getComponent() {
        return component;
    }

    @Override
    protected void initializeSupportedRoutes() {
        supportedRoutesMap.put("ble/show", ScanFragment.class);
    }

    @Override
    public void onCreated(VehicleComponent2 vehicleComponent) {
        super.onCreated(vehicleComponent);
        AppComponentImpl2.Builder builder = AppComponentImpl2.newBuilder();
        builder.authManagerHolder = Preconditions.checkNotNull(vehicleComponent);
        builder.component = new AppModule(null);
        component = new AppComponentImpl2(builder, (byte) 0);
    }
}
