package unnamed;

import android.app.Application;

public final class AppShortcutManagerFactory implements gbd<AppShortcutManager> {
  private final AppModule module;

  private final ghs<Application> applicationProvider;

  private final ghs<ShortcutManagerConfig> shortcutManagerConfigProvider;

  public AppShortcutManagerFactory(
      AppModule module,
      ghs<Application> applicationProvider,
      ghs<ShortcutManagerConfig> shortcutManagerConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.shortcutManagerConfigProvider = shortcutManagerConfigProvider;
  }

  @Override
  public AppShortcutManager get() {
    return gbe.a(
        AppModule.createAppShortcutManager(
            applicationProvider.get(), shortcutManagerConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
