/*
 * Dagger factory for TimerAlarmScheduler, obtained through create(). Each get() reads the context,
 * the alarm manager and the optional current vehicle from their providers. It builds a separate
 * scheduler from those values on every call.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;

import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimerAlarmSchedulerFactory implements Factory<TimerAlarmScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<Optional<Vehicle>> vehicleProvider;

  private TimerAlarmSchedulerFactory(Provider<Context> contextProvider, Provider<AlarmManager> alarmManagerProvider,
      Provider<Optional<Vehicle>> vehicleProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.vehicleProvider = vehicleProvider;
  }

  public static TimerAlarmSchedulerFactory create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<Optional<Vehicle>> vehicleProvider) {
    return new TimerAlarmSchedulerFactory(contextProvider, alarmManagerProvider, vehicleProvider);
  }

  @Override
  public TimerAlarmScheduler get() {
    // The vehicle is read at this moment, so the scheduler keeps the vehicle that was current when
    // it was built, whether present or absent.
    return new TimerAlarmScheduler(contextProvider.get(), alarmManagerProvider.get(), vehicleProvider.get());
  }
}
