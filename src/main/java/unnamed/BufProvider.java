/*
 * Exposes a FanOutRunner as a FanOutTarget by fetching the runner and casting it. The target is
 * the same object the runner provider returned.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BufProvider implements Factory<FanOutTarget> {
  private final ApplicationModule2 module;

  private final Provider<FanOutRunner> fanOutRunnerProvider;

  public BufProvider(ApplicationModule2 module,
      Provider<FanOutRunner> fanOutRunnerProvider) {
    this.module = module;
    this.fanOutRunnerProvider = fanOutRunnerProvider;
  }

  @Override
  public final FanOutTarget get() {
    // The cast throws ClassCastException if the runner does not implement FanOutTarget.
    return (FanOutTarget) Preconditions.checkNotNull(fanOutRunnerProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
