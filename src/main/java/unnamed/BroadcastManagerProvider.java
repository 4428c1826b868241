package unnamed;

import android.content.Context;

public final class BroadcastManagerProvider implements gbd<BroadcastManager> {
  private final ServiceModule2 module;

  private final ghs<Context> contextProvider;

  public BroadcastManagerProvider(ServiceModule2 module,
      ghs<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new BroadcastManager per call through ServiceModule2, using whichever Context the
   * provider supplies.
   */
  @Override
  public final BroadcastManager get() {
    return (BroadcastManager) gbe.a(ServiceModule2.provideBroadcastManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
