/*
 * Dagger factory that supplies the data source as an AccountManager: each get asks
 * AppModule.createDataSource for one, built from the current Application.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory<AccountManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private DataSourceFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static DataSourceFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new DataSourceFactory(module, applicationProvider);
  }

  @Override
  public AccountManager get() {
    // A null result throws NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(AppModule.createDataSource(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
