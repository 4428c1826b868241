/*
 * Dagger factory that builds a new VehicleIntentBuilder on each get call, asking its provider for
 * a VehicleDataService every time.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VehicleIntentBuilderFactory implements Factory<VehicleIntentBuilder> {
    private final Provider<VehicleDataService> provider;

    public VehicleIntentBuilderFactory(Provider<VehicleDataService> provider) {
        this.provider = provider;
    }

    @Override
    public final VehicleIntentBuilder get() {
        return new VehicleIntentBuilder(provider.get());
    }
}
