package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService;

import java.util.List;

/**
 * Result of a vehicle command: its status record, plus the value it returned and the command types
 * that value answers.
 */
public class CommandResult<T> extends RefSource {
    public T value;
    public List<BaseCommandVehicleService.CommandType2> types;
}
