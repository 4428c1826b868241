/*
 * Loads vehicles through VehicleSyncManager and stores them in the shared SyncState, mapped to the
 * com.gm.gemini.model Vehicle type by VehicleMapper. On success setOcEnabled is called with false
 * and the list is replaced before success is reported. On error setOcEnabled is called with true,
 * the earlier vehicles stay as they were, and failure is reported.
 */
package unnamed;

import com.gm.gmoc.vehicle.client.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public final class LoadVehiclesCommand extends BaseSyncTask {
    private final VehicleSyncManager vehicleApi;
    final SyncState vehicleState;
    final VehicleMapper vehicleMapper;

    public LoadVehiclesCommand(VehicleSyncManager vehicleSyncManager, SyncState syncState, VehicleMapper vehicleMapper) {
        this.vehicleApi = vehicleSyncManager;
        this.vehicleState = syncState;
        this.vehicleMapper = vehicleMapper;
    }

    @Override
    public final void execute() {
        this.vehicleApi.loadVehicles(new VehiclesCallback() {
            @Override
            public final void onVehicles(Vehicle[] vehicles) {
                SyncState state = LoadVehiclesCommand.this.vehicleState;
                state.setOcEnabled(false);
                SyncState target = LoadVehiclesCommand.this.vehicleState;
                LoadVehiclesCommand command = LoadVehiclesCommand.this;
                List<com.gm.gemini.model.Vehicle> list = new ArrayList<>();
                // A null array gives an empty list rather than null, so vehicles always holds a
                // list after a successful load.
                if (vehicles != null) {
                    for (Vehicle vehicle : vehicles) {
                        list.add(command.vehicleMapper.map(vehicle));
                    }
                }
                target.vehicles = list;
                LoadVehiclesCommand.this.reportSuccess();
            }

            @Override
            public final void onError() {
                LoadVehiclesCommand.this.vehicleState.setOcEnabled(true);
                LoadVehiclesCommand.this.reportFailure();
            }
        });
    }
}
