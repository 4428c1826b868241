/*
 * Answers whether the provided vehicle is electrified by asking PropulsionTypeHelper about BEV and
 * then EREV, and exposes presence and access helpers for conditions in this package.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class ElectrifiedPropulsionChecker {

    protected final Provider<Optional<Vehicle>> vehicleProvider;
    private final PropulsionTypeHelper propulsionHelper;

    public ElectrifiedPropulsionChecker(Provider<Optional<Vehicle>> vehicleProvider, PropulsionTypeHelper propulsionHelper) {
        this.vehicleProvider = vehicleProvider;
        this.propulsionHelper = propulsionHelper;
    }

    /**
     *
     * @return whether the user's vehicle is an electrified propulsionType
     */
    public final boolean isElectrified() {
        return isPropulsion("BEV")
                || isPropulsion("EREV");
    }

    private boolean isPropulsion(String propulsionType) {
        // The helper receives the provider rather than a vehicle, so it resolves the vehicle
        // itself.
        return propulsionHelper.isOfPropulsionType(vehicleProvider, propulsionType);
    }

    /**
     * Calls get on the Optional, which throws when it is absent, so callers check hasVehicle
     * first.
     */
    protected final Vehicle currentVehicle() {
        return vehicleProvider.get().get();
    }

    protected final boolean hasVehicle() {
        return vehicleProvider.get().isPresent();
    }

}
