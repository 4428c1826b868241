/*
 * Card plugin for the garage feature. It maps route strings to the classes that handle them and,
 * on creation, builds the garage component and keeps it in a static field for getComponent.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class GaragePlugin extends BaseCardPlugin
{

    @Override
    protected final void initializeSupportedRoutes()
    {
        // Keys are route strings; values are the classes opened for them.
        supportedRoutesMap.put("garage/show", GarageFragment.class);
        supportedRoutesMap.put("garage/showEditVehicle", EditVehicleFragment.class);
        supportedRoutesMap.put("garage/showAddVehicle", AddVehicleFragment.class);
        supportedRoutesMap.put("garage/showWebViewFragment", GetConnectedFragment.class);
        supportedRoutesMap.put("garage/showLearnMore", GarageLearnMoreActivity.class);
        supportedRoutesMap.put("garage/showVinScanner", VinScannerFragment.class);
        supportedRoutesMap.put("garage/showWheresMyVin", WheresMyVinFragment.class);
    }

    private static GarageComponent sComponent;

    @Override
    public final void onCreated(VehicleComponent2 appComponent)
    {
        super.onCreated(appComponent);
        ApplicationComponentImpl.ApplicationComponentBuilder builder = ApplicationComponentImpl.builder();
        builder.component = Preconditions.checkNotNull(appComponent);
        // Supplies a GarageModule when the builder has none.
        if (builder.module == null)
        {
            builder.module = new GarageModule();
        }
        if (builder.component == null)
        {
            // checkNotNull above already throws for a null component, before this check is
            // reached.
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }

        // Replaces any component built by an earlier onCreated.
        sComponent = new ApplicationComponentImpl(builder, (byte) 0);
    }

    public static GarageComponent getComponent()
    {
        return sComponent;
    }
}
