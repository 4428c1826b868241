package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Command;
import com.gm.onstar.sdk.response.CommandType;

import java.util.Collections;
import java.util.List;

/**
 * Turns an Owner Center vehicle into the app's vehicle model, not yet stored nor linked to an
 * account. The Owner Center service names a vehicle by its VIN, which is also its Owner Center
 * vehicle id; the VIN is the protected VIN the account's vehicles are matched by. It carries no
 * commands, diagnostics or driver type.
 */
public final class OwnerCenterVehicleMapper implements VehicleMapper {

    @Override
    public com.gm.gemini.model.Vehicle map(com.gm.gmoc.vehicle.client.model.Vehicle vehicle) {
        return new OwnerCenterVehicle(vehicle);
    }

    static final class OwnerCenterVehicle implements com.gm.gemini.model.Vehicle {
        private final com.gm.gmoc.vehicle.client.model.Vehicle vehicle;
        private String gmocVehicleId;
        private String driverType;
        private List<String> features;

        OwnerCenterVehicle(com.gm.gmoc.vehicle.client.model.Vehicle vehicle) {
            this.vehicle = vehicle;
            this.gmocVehicleId = vehicle.getVin();
        }

        @Override public String getVin() { return vehicle.getVin(); }
        @Override public String getVinProtected() { return vehicle.getVin(); }
        @Override public String getMake() { return vehicle.getMake(); }
        @Override public String getModel() { return vehicle.getModel(); }
        @Override public String getYear() { return vehicle.getYear(); }
        @Override public String getPhone() { return null; }
        @Override public String getSmrfId() { return null; }
        @Override public String getGmocVehicleId() { return gmocVehicleId; }
        @Override public void setGmocVehicleId(String gmocVehicleId) { this.gmocVehicleId = gmocVehicleId; }
        @Override public String getDriverType() { return driverType; }
        @Override public void setDriverType(String driverType) { this.driverType = driverType; }
        @Override public Account getAccount() { return null; }
        @Override public List<? extends Command> commands() { return Collections.emptyList(); }
        @Override public List<CommandType> getSupportedCommands() { return Collections.emptyList(); }
        @Override public boolean isCommandSupported(CommandType commandType) { return false; }
        @Override public List<String> getSupportedDiagnostics() { return Collections.emptyList(); }
        @Override public boolean isDiagnosticSupported(String diagnostic) { return false; }
        @Override public List<String> getModuleFeatures() { return features; }
        @Override public void setFeatures(List<String> features) { this.features = features; }
    }
}
