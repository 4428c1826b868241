/*
 * Dagger factory for TelenavContentProvider. create always returns the one shared factory
 * instance, while get builds a new provider on every call, so no provider is cached here.
 */
package unnamed;

import com.gm.plugin.nav.telenav.TelenavContentProvider;
import dagger.internal.Factory;

public final class TelenavContentProviderFactory implements Factory<TelenavContentProvider> {
  private static final TelenavContentProviderFactory INSTANCE = new TelenavContentProviderFactory();

  public static TelenavContentProviderFactory create() {
    return INSTANCE;
  }

  @Override
  public final TelenavContentProvider get() {
    return new TelenavContentProvider();
  }
}
