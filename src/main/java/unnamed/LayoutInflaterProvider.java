/*
 * Dagger factory that, on each get, asks ServiceModule2 for a LayoutInflater for the supplied
 * context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutInflaterProvider implements Factory<LayoutInflater> {
  private final ServiceModule2 module;

  private final Provider<Context> contextProvider;

  public LayoutInflaterProvider(ServiceModule2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final LayoutInflater get() {
    // LayoutInflater.from returns the inflater obtained from the given context, so views it
    // inflates use that context. checkNotNull throws with this message on null.
    return (LayoutInflater) Preconditions.checkNotNull(ServiceModule2.provideLayoutInflater(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
