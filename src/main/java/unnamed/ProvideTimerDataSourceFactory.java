/*
 * A Dagger factory whose get() takes a TimerDataSource from the wrapped provider and passes it
 * through the parking module's provider method, which decides what is returned; a null result
 * throws NullPointerException.
 */
package unnamed;

import com.gm.gemini.model.TimerDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTimerDataSourceFactory implements Factory<TimerDataSource> {
  private final ParkingModule module;

  private final Provider<TimerDataSource> timerDataSourceProvider;

  private ProvideTimerDataSourceFactory(ParkingModule module, Provider<TimerDataSource> timerDataSourceProvider) {
    this.module = module;
    this.timerDataSourceProvider = timerDataSourceProvider;
  }

  /**
   * The constructor is private, so this is the only way to build one.
   */
  public static ProvideTimerDataSourceFactory create(ParkingModule module, Provider<TimerDataSource> timerDataSourceProvider) {
    return new ProvideTimerDataSourceFactory(module, timerDataSourceProvider);
  }

  @Override
  public TimerDataSource get() {
    return Preconditions.checkNotNull(module.provideTimerDataSource(timerDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
