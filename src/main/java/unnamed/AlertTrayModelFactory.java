/*
 * Dagger factory that returns a new alert tray model from AppModule's static creator on each get;
 * a null result throws NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertTrayModelFactory implements Factory<SortedViewList> {
  private final AppModule module;

  public AlertTrayModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SortedViewList get() {
    return Preconditions.checkNotNull(AppModule.createAlertTrayModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
