/*
 * Tells whether the provided vehicle's propulsion type, as reported by PropulsionTypeHelper, is
 * EREV.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class ErevPropulsionChecker {

    protected final Provider<Optional<Vehicle>> vehicleProvider;
    private final PropulsionTypeHelper propulsionHelper;

    public ErevPropulsionChecker(Provider<Optional<Vehicle>> vehicleProvider, PropulsionTypeHelper propulsionHelper) {
        this.vehicleProvider = vehicleProvider;
        this.propulsionHelper = propulsionHelper;
    }

    /**
     *
     * @return true if the vehicle is an EREV vehicle
     */
    public final boolean isErev() {
        // The comparison ignores case, so "erev" also matches; the helper's result is dereferenced
        // directly, so it must not be null.
        return propulsionHelper.getPropulsionType(vehicleProvider).equalsIgnoreCase("EREV");
    }
}
