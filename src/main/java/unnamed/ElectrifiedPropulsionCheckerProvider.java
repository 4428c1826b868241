/*
 * Factory that builds a new ElectrifiedPropulsionChecker on each get call.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import com.google.common.base.Optional;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ElectrifiedPropulsionCheckerProvider implements Factory<ElectrifiedPropulsionChecker> {

    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final Provider<PropulsionTypeHelper> helperProvider;

    public ElectrifiedPropulsionCheckerProvider(Provider<Optional<Vehicle>> vehicleProvider, Provider<PropulsionTypeHelper> helperProvider) {
        this.vehicleProvider = vehicleProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final ElectrifiedPropulsionChecker get() {
        // The vehicle provider is handed over as it is, so the checker sees the current vehicle on
        // each query; the PropulsionTypeHelper is resolved once here and stays fixed for that
        // checker.
        return new ElectrifiedPropulsionChecker(vehicleProvider, helperProvider.get());
    }
}
