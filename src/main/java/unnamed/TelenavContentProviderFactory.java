package unnamed;

import com.gm.plugin.nav.telenav.TelenavContentProvider;

public final class TelenavContentProviderFactory implements gbd<TelenavContentProvider> {
  private static final TelenavContentProviderFactory INSTANCE = new TelenavContentProviderFactory();

  public static TelenavContentProviderFactory create() {
    return INSTANCE;
  }

  @Override
  public final TelenavContentProvider get() {
    return new TelenavContentProvider();
  }
}
