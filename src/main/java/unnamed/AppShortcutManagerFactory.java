/*
 * Supplies AppShortcutManager instances. get() reads the Application and the ShortcutManagerConfig
 * from their providers and passes them to AppModule.createAppShortcutManager. Each call builds a
 * new manager; any sharing comes from the caller's caching.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppShortcutManagerFactory implements Factory<AppShortcutManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ShortcutManagerConfig> shortcutManagerConfigProvider;

  public AppShortcutManagerFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<ShortcutManagerConfig> shortcutManagerConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.shortcutManagerConfigProvider = shortcutManagerConfigProvider;
  }

  /**
   * Throws a NullPointerException with the Dagger message if the creation method ever returns
   * null.
   */
  @Override
  public AppShortcutManager get() {
    return Preconditions.checkNotNull(
        AppModule.createAppShortcutManager(
            applicationProvider.get(), shortcutManagerConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
