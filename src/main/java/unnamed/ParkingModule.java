/*
 * Supplies parking's Android and service objects: an AlarmManager from the context, a search
 * service chosen by region, pass-throughs for the timer data source and helper, and a
 * ParkingTimerModel. The timer model keeps one end time in the data source, where 0 means no
 * timer, and mirrors it into the scheduler's alarm. startTimer stores the end time and then
 * schedules it, cancelTimer clears it and then cancels, and initialize schedules a stored end time
 * again after a restart.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.TimerDataSource;
import de.greenrobot.event.EventBus;

/**
 * Module of the parking providers, handed to their factories by the parking component.
 */
public final class ParkingModule {

    /**
     * The ALARM_SERVICE system service is an AlarmManager on Android, which the cast relies on.
     */
    public AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Region.NA gets the North American search service; every other region the international one.
     */
    public TelenavSearchService provideTelenavSearchService(RegionResolver regionResolver) {
        return regionResolver.isRegion(Region.NA) ? TelenavSearchServiceFactory.createNorthAmerican() : TelenavSearchServiceFactory.createInternational();
    }

    /**
     * Returns its argument unchanged, so an object built elsewhere is exposed under this type.
     */
    public TimerDataSource provideTimerDataSource(TimerDataSource timerDataSource) {
        return timerDataSource;
    }

    /**
     * Same pass-through as above, for the timer helper.
     */
    public TimerHelper provideTimerHelper(TimerHelper timerHelper) {
        return timerHelper;
    }

    public TimerModel provideTimerModel(TimerAlarmScheduler timerAlarmScheduler, TimerHelper timerHelper, SmartDriverConfig systemClock, TimerDataSource timerDataSource, EventBus eventBus) {
        return new ParkingTimerModel(timerAlarmScheduler, timerHelper, systemClock, timerDataSource, eventBus);
    }

    /**
     * The parking meter timer over its alarm scheduler, clock and stored state.
     */
    static final class ParkingTimerModel implements TimerModel {
        final TimerAlarmScheduler timerAlarmScheduler;
        final TimerHelper timerHelper;
        final SmartDriverConfig systemClock;
        final TimerDataSource timerDataSource;
        final EventBus eventBus;

        ParkingTimerModel(TimerAlarmScheduler timerAlarmScheduler, TimerHelper timerHelper, SmartDriverConfig systemClock, TimerDataSource timerDataSource, EventBus eventBus) {
            this.timerAlarmScheduler = timerAlarmScheduler;
            this.timerHelper = timerHelper;
            this.systemClock = systemClock;
            this.timerDataSource = timerDataSource;
            this.eventBus = eventBus;
        }

        /**
         * A timer that ended while the device was off gets an alarm in the past, which goes off at
         * once.
         */
        @Override
        public void initialize() {
            long endTime = timerDataSource.getTimerEndTime();
            // An end time of 0 marks that no timer is stored, so nothing is scheduled.
            if (endTime != 0L) {
                timerAlarmScheduler.scheduleAlarm(endTime);
            }
        }

        @Override
        public void startTimer(long durationMillis) {
            // Example: a clock reading of 1,000,000 and a duration of 60,000 ms store and schedule
            // an end time of 1,060,000.
            long endTime = systemClock.currentTimeMillis() + durationMillis;
            timerDataSource.setTimerEndTime(endTime);
            timerAlarmScheduler.scheduleAlarm(endTime);
        }

        @Override
        public void cancelTimer() {
            // The stored end is cleared first, so isTimerRunning and initialize stop seeing it
            // even before the alarm is cancelled.
            timerDataSource.clearTimer();
            timerAlarmScheduler.cancelAlarm();
        }

        @Override
        public boolean isTimerRunning() {
            // The comparison is strict, so at the exact end millisecond the timer already counts
            // as stopped, and a past end time counts as not running.
            return timerDataSource.getTimerEndTime() > systemClock.currentTimeMillis();
        }

        @Override
        public boolean onTimerExpired() {
            // The stored end is read before it is cleared, so the caller learns whether a timer
            // was set. The clock is not consulted, so a future end time also counts.
            boolean stored = timerDataSource.getTimerEndTime() != 0L;
            timerDataSource.clearTimer();
            return stored;
        }
    }
}
