/*
 * Dagger factory for FanOutRunner. Each get builds a new runner from the current auth manager and
 * remote access adapter. The same runner type also backs the FanOutListener and FanOutTarget
 * bindings, whose factories cast a runner taken from a FanOutRunner provider.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BucProvider implements Factory<FanOutRunner> {
  private final ApplicationModule2 module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<RemoteAccessAdapter> remoteAccessAdapterProvider;

  public BucProvider(ApplicationModule2 module,
      Provider<AuthManager> authManagerProvider,
      Provider<RemoteAccessAdapter> remoteAccessAdapterProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.remoteAccessAdapterProvider = remoteAccessAdapterProvider;
  }

  @Override
  public final FanOutRunner get() {
    AuthManager authManager = authManagerProvider.get();
    RemoteAccessAdapter remoteAccessAdapter = remoteAccessAdapterProvider.get();
    return (FanOutRunner) Preconditions.checkNotNull(new FanOutRunner(authManager, remoteAccessAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
