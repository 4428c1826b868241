package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import javax.inject.Provider;

/**
 * The European driver condition with its default countries and driver types, as the service
 * scheduling card's region check uses it.
 */
public final class DefaultEuropeanDriverCondition extends EuropeanDriverCondition {

    public DefaultEuropeanDriverCondition(Provider<Optional<Vehicle>> vehicleProvider) {
        super(vehicleProvider);
    }
}
