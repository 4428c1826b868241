package unnamed;

import com.gm.gemini.model.Vehicle;

public final class DirectWifiCondition implements FeatureCondition {

    private ghs<fsm<Vehicle>> vehicleProvider;

    public DirectWifiCondition(ghs<fsm<Vehicle>> vehicleProvider) {
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    public final boolean isMet() {
        return vehicleProvider.get().b()
                && vehicleProvider.get().c().getModuleFeatures() != null
                && vehicleProvider.get().c().getModuleFeatures().contains("DIRECT_WIFI_SUP");
    }
}
