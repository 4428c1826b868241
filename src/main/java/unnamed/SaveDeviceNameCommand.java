package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

/**
 * The vehicle command that stores the name the user gave this phone in the vehicle.
 */
public class SaveDeviceNameCommand extends VehicleCommand {
    public final String deviceName;

    public SaveDeviceNameCommand(String smrfId, String deviceName, VehicleCommandManager handler) {
        super(smrfId, handler);
        this.deviceName = deviceName;
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.SAVE_DEVICE_NAME;
    }

    @Override
    protected byte[] getData() {
        return deviceName.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
