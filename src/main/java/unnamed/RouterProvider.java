/*
 * Dagger factory that builds a new NavigatorImpl on each get from the host activity and container
 * id stored in the module.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterProvider implements Factory<Navigator> {
  private final ServiceModule2 module;

  public RouterProvider(ServiceModule2 module) {
    this.module = module;
  }

  @Override
  public final Navigator get() {
    return (Navigator) Preconditions.checkNotNull(new NavigatorImpl(module.host, module.containerId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
