/*
 * Factory that builds a new DirectWifiCondition on each get call.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DirectWifiConditionProvider implements Factory<DirectWifiCondition> {

    private final Provider<Optional<Vehicle>> vehicleProvider;

    public DirectWifiConditionProvider(Provider<Optional<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    public final DirectWifiCondition get() {
        // Passes the provider itself rather than its current value, so the condition looks up the
        // vehicle anew each time isMet runs.
        return new DirectWifiCondition(vehicleProvider);
    }
}
