package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public final class LayoutInflaterProvider implements gbd<LayoutInflater> {
  private final ServiceModule2 module;

  private final ghs<Context> contextProvider;

  public LayoutInflaterProvider(ServiceModule2 module,
      ghs<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The inflater comes from LayoutInflater.from, so it follows the theme and configuration of the
   * supplied Context.
   */
  @Override
  public final LayoutInflater get() {
    return (LayoutInflater) gbe.a(ServiceModule2.provideLayoutInflater(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
