/*
 * Answers whether the provided vehicle is a BEV through PropulsionTypeHelper, and exposes presence
 * and access helpers used by BoltEvCondition.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class PropulsionTypeChecker {

    protected final Provider<Optional<Vehicle>> vehicleProvider;
    private final PropulsionTypeHelper propulsionHelper;

    public PropulsionTypeChecker(Provider<Optional<Vehicle>> vehicleProvider, PropulsionTypeHelper propulsionHelper) {
        this.vehicleProvider = vehicleProvider;
        this.propulsionHelper = propulsionHelper;
    }

    /**
     *
     * @return whether the user's vehicle is a BEV
     */
    public final boolean isBev() {
        return propulsionHelper.isOfPropulsionType(vehicleProvider, "BEV");
    }

    protected final boolean hasVehicle() {
        return vehicleProvider.get().isPresent();
    }

    /**
     * Reads the Optional without checking it, which throws when no vehicle is present, so callers
     * test hasVehicle first, as BoltEvCondition does.
     */
    protected final Vehicle currentVehicle() {
        return vehicleProvider.get().get();
    }

}
