package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService;

/**
 * Status record of a BLE vehicle command: the command, its status, when it ran, and the vehicle's
 * service UUID, address and name.
 */
public class RefSource {
    public BaseCommandVehicleService.CommandType2 commandType;
    public PendingStatus status;
    public long startTime;
    public long endTime;
    public String serviceUuid;
    public String address;
    public String name;
}
