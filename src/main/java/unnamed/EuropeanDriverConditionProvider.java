/*
 * Factory that builds a new EuropeanDriverCondition on each get call.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EuropeanDriverConditionProvider implements Factory<EuropeanDriverCondition> {

    private final Provider<Optional<Vehicle>> vehicleProvider;

    public EuropeanDriverConditionProvider(Provider<Optional<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    public final EuropeanDriverCondition get() {
        // The vehicle provider itself is passed, so each isAllowed call resolves the vehicle at
        // that moment.
        return new EuropeanDriverCondition(vehicleProvider);
    }
}
