/*
 * A Dagger factory for the timer model: get() resolves five providers, namely alarm scheduler,
 * timer helper, clock config, timer data source and event bus, and hands their values to the
 * parking module's provider method in that order. A null result throws NullPointerException with
 * the given message. Nothing is cached here, so every get() resolves every provider again and asks
 * the module anew.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.gm.gemini.model.TimerDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTimerModelFactory implements Factory<TimerModel> {
  private final ParkingModule module;

  private final Provider<TimerAlarmScheduler> timerAlarmSchedulerProvider;

  private final Provider<TimerHelper> timerHelperProvider;

  /**
   * Its value goes third, between the timer helper and the timer data source.
   */
  private final Provider<SmartDriverConfig> systemClockProvider;

  private final Provider<TimerDataSource> timerDataSourceProvider;

  private final Provider<EventBus> eventBusProvider;

  private ProvideTimerModelFactory(ParkingModule module, Provider<TimerAlarmScheduler> timerAlarmSchedulerProvider, Provider<TimerHelper> timerHelperProvider, Provider<SmartDriverConfig> systemClockProvider, Provider<TimerDataSource> timerDataSourceProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.timerAlarmSchedulerProvider = timerAlarmSchedulerProvider;
    this.timerHelperProvider = timerHelperProvider;
    this.systemClockProvider = systemClockProvider;
    this.timerDataSourceProvider = timerDataSourceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * The constructor is private, so this static method is the only way to build the factory.
   */
  public static ProvideTimerModelFactory create(ParkingModule module, Provider<TimerAlarmScheduler> timerAlarmSchedulerProvider, Provider<TimerHelper> timerHelperProvider, Provider<SmartDriverConfig> systemClockProvider, Provider<TimerDataSource> timerDataSourceProvider, Provider<EventBus> eventBusProvider) {
    return new ProvideTimerModelFactory(module, timerAlarmSchedulerProvider, timerHelperProvider, systemClockProvider, timerDataSourceProvider, eventBusProvider);
  }

  @Override
  public TimerModel get() {
    // Arguments are evaluated left to right, so the providers are resolved in the order listed,
    // each once per call.
    return Preconditions.checkNotNull(module.provideTimerModel(timerAlarmSchedulerProvider.get(), timerHelperProvider.get(), systemClockProvider.get(), timerDataSourceProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
