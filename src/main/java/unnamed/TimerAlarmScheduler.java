package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;
import com.gm.plugin.parking.util.BootReceiver;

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

    /** Wakes BootReceiver with the timer's expiry at triggerAtMillis, replacing an earlier alarm. */
    public void scheduleAlarm(long triggerAtMillis) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent());
    }

    public void cancelAlarm() {
        alarmManager.cancel(alarmIntent());
    }

    private PendingIntent alarmIntent() {
        Intent intent = new Intent(context, BootReceiver.class).setAction(BootReceiver.ACTION_TIMER_EXPIRED);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
