/*
 * A Dagger factory whose get() takes a TimerHelper from the wrapped provider, passes it to the
 * parking module's provider method and returns that result, throwing NullPointerException when it
 * is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTimerHelperFactory implements Factory<TimerHelper> {
  private final ParkingModule module;

  private final Provider<TimerHelper> timerHelperProvider;

  private ProvideTimerHelperFactory(ParkingModule module, Provider<TimerHelper> timerHelperProvider) {
    this.module = module;
    this.timerHelperProvider = timerHelperProvider;
  }

  /**
   * The only way in, as the constructor is private.
   */
  public static ProvideTimerHelperFactory create(ParkingModule module, Provider<TimerHelper> timerHelperProvider) {
    return new ProvideTimerHelperFactory(module, timerHelperProvider);
  }

  @Override
  public TimerHelper get() {
    return Preconditions.checkNotNull(module.provideTimerHelper(timerHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
