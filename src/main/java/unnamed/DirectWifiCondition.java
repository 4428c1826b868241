/*
 * Checks whether the provided vehicle's module features include the DIRECT_WIFI_SUP entry.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import javax.inject.Provider;

public final class DirectWifiCondition implements FeatureCondition {

    private Provider<Optional<Vehicle>> vehicleProvider;

    public DirectWifiCondition(Provider<Optional<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    public final boolean isMet() {
        // An absent vehicle or a null feature list yields false, and the provider is asked again
        // at every step.
        return vehicleProvider.get().isPresent()
                && vehicleProvider.get().get().getModuleFeatures() != null
                && vehicleProvider.get().get().getModuleFeatures().contains("DIRECT_WIFI_SUP");
    }
}
