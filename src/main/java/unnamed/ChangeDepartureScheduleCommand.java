/*
 * Builds a departure schedule command of type CHANGE_DEPARTURE_SCHEDULE for the vehicle with the
 * given smrf id, carrying one schedule time.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.ble.data.BleDepartureScheduleTime;
import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

public class ChangeDepartureScheduleCommand extends VehicleCommand {
    public final BleDepartureScheduleTime scheduleTime;

    public ChangeDepartureScheduleCommand(BleDepartureScheduleTime scheduleTime, String smrfId, VehicleCommandManager handler) {
        super(smrfId, handler);
        this.scheduleTime = scheduleTime;
    }

    @Override
    public CommandType2 getType() {
        return CommandType2.CHANGE_DEPARTURE_SCHEDULE;
    }

    @Override
    protected byte[] getData() {
        // Three bytes: the schedule id cut to a byte, then the first two encoded time bytes; a
        // time with fewer than two bytes throws ArrayIndexOutOfBoundsException.
        return new byte[]{(byte) scheduleTime.scheduleId, scheduleTime.encodedTimeOfDay[0], scheduleTime.encodedTimeOfDay[1]};
    }
}
