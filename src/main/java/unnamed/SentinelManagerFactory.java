/*
 * Dagger factory that builds a new SentinelRequestManager on each get call from the application,
 * account repository and executor providers.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SentinelManagerFactory implements Factory<SentinelRequestManager> {
  private final SentinelModule module;
  private final Provider<Application> application;
  private final Provider<AccountRepository> configProvider;
  /**
   * Despite its name, this provider yields the Executor the manager uses to run its token refresh
   * tasks.
   */
  private final Provider<Executor> analyticsProvider;

  public SentinelManagerFactory(SentinelModule module, Provider<Application> application,
                                Provider<AccountRepository> configProvider, Provider<Executor> analyticsProvider) {
    this.module = module;
    this.application = application;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final SentinelRequestManager get() {
      Application app = this.application.get();
      AccountRepository repository = this.configProvider.get();
      Executor executor = this.analyticsProvider.get();
      // The manager takes its client config, account provider and key store from the application
      // itself, and only when the application is an AppComponent2.
      return (SentinelRequestManager)Preconditions.checkNotNull(new SentinelRequestManager(app, repository, executor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
