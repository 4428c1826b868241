/*
 * Dagger factory for a FanOutRunner built from the auth manager and the fan-out step that its two
 * providers supply. The module passed in is stored, but get() builds the runner directly with
 * `new`.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the runner whose one step is the command runner; the gate keeper is its controller.
 */
public final class FanOutRunnerFactory implements Factory<FanOutRunner> {
  private final FacadeModule module;

  private final Provider<AuthManager> gateKeeperProvider;

  private final Provider<? extends FanOutStep> commandRunnerProvider;

  public FanOutRunnerFactory(FacadeModule module, Provider<AuthManager> gateKeeperProvider,
      Provider<? extends FanOutStep> commandRunnerProvider) {
    this.module = module;
    this.gateKeeperProvider = gateKeeperProvider;
    this.commandRunnerProvider = commandRunnerProvider;
  }

  @Override
  public FanOutRunner get() {
    // Each call asks both providers again and constructs a new runner, so this factory caches
    // nothing. The null check passes the result through with Dagger's standard message.
    return Preconditions.checkNotNull(new FanOutRunner(gateKeeperProvider.get(), commandRunnerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
