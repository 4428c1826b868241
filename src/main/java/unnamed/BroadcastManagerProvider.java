/*
 * Dagger factory that, on each get, asks ServiceModule2 for a BroadcastManager built over the
 * local broadcast manager of the supplied context.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BroadcastManagerProvider implements Factory<BroadcastManager> {
  private final ServiceModule2 module;

  private final Provider<Context> contextProvider;

  public BroadcastManagerProvider(ServiceModule2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final BroadcastManager get() {
    // The static module method is called directly with the fetched context, and checkNotNull
    // throws with this message if it returned null.
    return (BroadcastManager) Preconditions.checkNotNull(ServiceModule2.provideBroadcastManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
