package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService;

/**
 * The vehicle's answer to a command sent over Bluetooth (key pass).
 */
public class BleCommandResponse {
    public BaseCommandVehicleService.CommandType2 commandType;
    public Long requestId;
    public PendingStatus status;
    /** When the vehicle answered, in milliseconds since the epoch. */
    public long timestamp;
}
