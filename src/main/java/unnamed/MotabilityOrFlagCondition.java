/*
 * Narrows the European driver check to motability drivers, unless the injected inverse condition
 * is met.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class MotabilityOrFlagCondition extends EuropeanDriverCondition {

    private InverseCondition flagState;

    public MotabilityOrFlagCondition(Provider<Optional<Vehicle>> vehicleProvider, InverseCondition flagState) {
        super(vehicleProvider);
        this.flagState = flagState;
    }

    @Override
    protected final boolean isDriverTypeAllowed(String str) {
        // When flagState is met, every driver category passes, so only the make and country checks
        // still apply.
        return str.equals("motabilityDriver") || flagState.isMet();
    }
}
