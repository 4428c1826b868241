/*
 * Stores in package-visible final fields what the vehicle list presenter works with; the
 * constructor assigns each argument unchanged and has no other effect.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Presenter of the garage's vehicle list; the list is the one the component held at injection.
 */
public final class VehicleListPresenter {
    /**
     * The list reference is stored as passed, so later changes to that list show through this
     * field.
     */
    final List<? extends Vehicle> vehicles;
    final AuthManager gateKeeper;
    final EventBus eventBus;
    final ConnectionTypeCondition connectionTypeCondition;
    final RegionResolver regionResolver;
    final Navigator router;

    public VehicleListPresenter(List<? extends Vehicle> vehicles, AuthManager gateKeeper, EventBus eventBus,
            ConnectionTypeCondition connectionTypeCondition, RegionResolver regionResolver, Navigator router) {
        this.vehicles = vehicles;
        this.gateKeeper = gateKeeper;
        this.eventBus = eventBus;
        this.connectionTypeCondition = connectionTypeCondition;
        this.regionResolver = regionResolver;
        this.router = router;
    }
}
