/*
 * Provides the shared data source as a SubscriberService. get() takes the AccountManager from its
 * provider and passes it through AppModule.createAccountDataSource, which returns that same
 * object, so the result is the data source itself under a narrower type.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDataSourceFactory implements Factory<SubscriberService> {
  private final AppModule module;

  private final Provider<AccountManager> dataSourceProvider;

  public AccountDataSourceFactory(
      AppModule module, Provider<AccountManager> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SubscriberService get() {
    return Preconditions.checkNotNull(
        AppModule.createAccountDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
