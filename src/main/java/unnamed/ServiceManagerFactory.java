/*
 * Dagger factory that supplies the ErrorDialogFactory from AppModule.createServiceManager, given
 * the Application, the AccountManager and a PropulsionTypeHelper.
 */
package unnamed;

import android.app.Application;
import com.gm.gemini.model.util.PropulsionTypeHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceManagerFactory implements Factory<ErrorDialogFactory> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> dataSourceProvider;

  private final Provider<PropulsionTypeHelper> propulsionTypeHelperProvider;

  /**
   * Providers are stored unresolved; none is read until get().
   */
  public ServiceManagerFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<AccountManager> dataSourceProvider,
      Provider<PropulsionTypeHelper> propulsionTypeHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.propulsionTypeHelperProvider = propulsionTypeHelperProvider;
  }

  @Override
  public ErrorDialogFactory get() {
    // Every call reads all three providers afresh and passes their values on; a null result
    // becomes a NullPointerException with the message below rather than a null dependency.
    return Preconditions.checkNotNull(
        AppModule.createServiceManager(
            applicationProvider.get(), dataSourceProvider.get(), propulsionTypeHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
