/*
 * Factory that builds a new PropulsionTypeChecker on each get call.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.google.common.base.Optional;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PropulsionTypeCheckerProvider implements Factory<PropulsionTypeChecker> {

    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final Provider<PropulsionTypeHelper> helperProvider;

    public PropulsionTypeCheckerProvider(Provider<Optional<Vehicle>> vehicleProvider, Provider<PropulsionTypeHelper> helperProvider) {
        this.vehicleProvider = vehicleProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final PropulsionTypeChecker get() {
        // Passes the vehicle provider through so the checker sees the current vehicle on each
        // query, but resolves PropulsionTypeHelper only once, here.
        return new PropulsionTypeChecker(vehicleProvider, helperProvider.get());
    }
}
