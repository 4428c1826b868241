package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import javax.inject.Provider;

/**
 * Met on the base checks when the vehicle reports its electric battery, so its distances count
 * from the last charge rather than per trip.
 */
public final class TelematicsCondition extends AbstractDiagnosticCondition {

    private final Provider<Optional<Vehicle>> vehicleSource;

    public TelematicsCondition(OnStarSubscribedCondition onStarSubscribedCondition, Provider<Optional<Vehicle>> vehicleSource) {
        super(onStarSubscribedCondition, vehicleSource);
        this.vehicleSource = vehicleSource;
    }

    @Override
    protected final boolean isFeatureSupported() {
        // Runs only after the base checks confirm a vehicle is present.
        return vehicleSource.get().get().isDiagnosticSupported("EV BATTERY LEVEL");
    }
}
