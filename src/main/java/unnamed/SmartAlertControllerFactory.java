/*
 * A Dagger factory that wraps the AccountManager from its provider in a new SmartAlertController
 * on each get call. The checkNotNull keeps the non-null provides contract.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmartAlertControllerFactory implements Factory<SmartAlertController> {
  private final Provider<AccountManager> dataSourceProvider;

  public SmartAlertControllerFactory(Provider<AccountManager> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SmartAlertController get() {
    return Preconditions.checkNotNull(
        new SmartAlertController(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
