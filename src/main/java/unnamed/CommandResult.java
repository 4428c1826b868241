package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService;

import java.util.List;

/**
 * Result of a vehicle command: its status, and the value it returned with the command types that
 * value answers.
 */
public class CommandResult<T> {
    public BaseCommandVehicleService.CommandType2 commandType;
    public PendingStatus status;
    public T value;
    public List<BaseCommandVehicleService.CommandType2> types;
}
