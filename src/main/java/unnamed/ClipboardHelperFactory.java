package unnamed;

import android.app.Application;

public final class ClipboardHelperFactory implements gbd<ClipboardHelper> {
  private final AppModule module;

  private final ghs<Application> applicationProvider;

  public ClipboardHelperFactory(AppModule module, ghs<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClipboardHelper get() {
    return gbe.a(
        AppModule.createClipboardHelper(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
