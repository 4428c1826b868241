/*
 * Exposes a FanOutRunner as a FanOutListener. get fetches the runner and casts it, so the listener
 * is the very object the runner provider returned.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BueProvider implements Factory<FanOutListener> {
  private final ApplicationModule2 module;

  private final Provider<FanOutRunner> fanOutRunnerProvider;

  public BueProvider(ApplicationModule2 module,
      Provider<FanOutRunner> fanOutRunnerProvider) {
    this.module = module;
    this.fanOutRunnerProvider = fanOutRunnerProvider;
  }

  @Override
  public final FanOutListener get() {
    // The cast throws ClassCastException if the runner does not implement FanOutListener.
    return (FanOutListener) Preconditions.checkNotNull(fanOutRunnerProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
