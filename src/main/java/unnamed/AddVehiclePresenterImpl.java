/*
 * Holds what the add-vehicle presenter needs to do its work. The constructor takes ten
 * collaborators and stores each in a final field, so they stay fixed for the life of the object.
 */
package unnamed;

import com.gm.gemini.model.util.PropulsionTypeHelper;

import de.greenrobot.event.EventBus;

/**
 * The add-vehicle info block's presenter when a new vehicle is added to the garage.
 */
public final class AddVehiclePresenterImpl implements AddVehicleInfoPresenter {
    /**
     * The fields are final and package-private, so code in the same package can read them but
     * nothing can replace them.
     */
    final EventBus eventBus;
    final AccountManager dataSource;
    final Navigator router;
    final StringResolver resources;
    final VehicleInfoPresenter vehicleInfoPresenter;
    final BrandState buildConfiguration;
    final RegionResolver regionResolver;
    final PropulsionTypeHelper propulsionTypeHelper;
    final VehicleSupportHelper supportHelper;
    final PreferenceStore preferences;

    /**
     * No argument is checked, so a null is stored as given. The ten parameter types all differ, so
     * passing them out of order fails to compile.
     */
    public AddVehiclePresenterImpl(EventBus eventBus, AccountManager dataSource, Navigator router, StringResolver resources,
                                   VehicleInfoPresenter vehicleInfoPresenter, BrandState buildConfiguration,
                                   RegionResolver regionResolver, PropulsionTypeHelper propulsionTypeHelper,
                                   VehicleSupportHelper supportHelper, PreferenceStore preferences) {
        this.eventBus = eventBus;
        this.dataSource = dataSource;
        this.router = router;
        this.resources = resources;
        this.vehicleInfoPresenter = vehicleInfoPresenter;
        this.buildConfiguration = buildConfiguration;
        this.regionResolver = regionResolver;
        this.propulsionTypeHelper = propulsionTypeHelper;
        this.supportHelper = supportHelper;
        this.preferences = preferences;
    }
}
