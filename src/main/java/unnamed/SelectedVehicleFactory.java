package unnamed;

import com.gm.gemini.model.Vehicle;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns the vehicle selected in the provider's current data source; null when none
 * is.
 */
public final class SelectedVehicleFactory implements Factory<Vehicle> {
    private final JavaScriptInterfaceModule module;
    private final Provider<? extends AccountManager> dataSourceProvider;

    public SelectedVehicleFactory(JavaScriptInterfaceModule module, Provider<? extends AccountManager> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Vehicle get() {
        return this.dataSourceProvider.get().getSelectedVehicle();
    }
}
