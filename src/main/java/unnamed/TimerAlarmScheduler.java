package unnamed;

import android.app.AlarmManager;
import android.content.Context;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

/**
 * Schedules the parking meter timer's alarms through the system alarm manager, for the current
 * vehicle.
 */
public class TimerAlarmScheduler {
    final Context context;
    final AlarmManager alarmManager;
    final Optional<Vehicle> vehicle;

    public TimerAlarmScheduler(Context context, AlarmManager alarmManager, Optional<Vehicle> vehicle) {
        this.context = context;
        this.alarmManager = alarmManager;
        this.vehicle = vehicle;
    }
}
