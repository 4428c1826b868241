/*
 * Dagger factory that builds the client configuration on each get() by passing the injected
 * Application to AppModule.createDeviceIdProvider.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceIdFactory implements Factory<ClientConfig2> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public DeviceIdFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClientConfig2 get() {
    // A null result stops here with a NullPointerException carrying this message, instead of
    // reaching the code it is injected into.
    return Preconditions.checkNotNull(AppModule.createDeviceIdProvider(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
