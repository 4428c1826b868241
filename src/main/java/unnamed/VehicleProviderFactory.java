package unnamed;

import com.gm.gemini.model.Vehicle;

public final class VehicleProviderFactory {

    public static ghs<fsm<Vehicle>> fromVehicle(final Vehicle vehicle) {
        return new ghs<fsm<Vehicle>>() {
            @Override
            public final fsm<Vehicle> get() {
                return fsm.c(vehicle);
            }
        };
    }
}
