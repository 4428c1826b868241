/*
 * A Dagger factory that looks up the selected vehicle through ServiceModule.provideVehicle, using
 * the AccountManager from its provider. It re-reads the selection on every get rather than keeping
 * the first result.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class VehicleSourceFactory implements Factory<Optional<Vehicle>> {
    private final ServiceModule module;

    private final Provider<AccountManager> accountProvider;

    public VehicleSourceFactory(ServiceModule module, Provider<AccountManager> accountProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
    }

    @Override
    public final Optional<Vehicle> get() {
        return (Optional<Vehicle>) Preconditions.checkNotNull(
                ServiceModule.provideVehicle(accountProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
