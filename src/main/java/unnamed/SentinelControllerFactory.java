/*
 * Dagger factory that builds a new SentinelMonitor on each get call from the application, request
 * manager, data buffer and SentinelController providers.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SentinelControllerFactory implements Factory<SentinelMonitor> {
  private final SentinelModule module;
  private final Provider<Application> application;
  private final Provider<SentinelRequestManager> managerProvider;
  private final Provider<SentinelDataBuffer> dataProvider;
  /**
   * Despite its name, this provider yields the SentinelController, the same type
   * SentinelContextFactory builds.
   */
  private final Provider<SentinelController> contextProvider;
  
  public SentinelControllerFactory(SentinelModule module, Provider<Application> application,
      Provider<SentinelRequestManager> managerProvider,
      Provider<SentinelDataBuffer> dataProvider,
      Provider<SentinelController> contextProvider) {
    this.module = module;
    this.application = application;
    this.managerProvider = managerProvider;
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public final SentinelMonitor get() {
      Application app = this.application.get();
      SentinelRequestManager manager = this.managerProvider.get();
      SentinelDataBuffer dataBuffer = this.dataProvider.get();
      // Providers are resolved in constructor argument order, and each call builds a new monitor
      // around whatever instances they return.
      SentinelController controller = this.contextProvider.get();
      // The non-null check always passes here because it wraps a new instance.
      return (SentinelMonitor)Preconditions.checkNotNull(new SentinelMonitor(app, manager, dataBuffer, controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
