/*
 * Supplies AuthSdkSettings. Each get() returns a new object from AppModule.createAuthSdkSettings,
 * checked for null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthSdkSettingsFactory implements Factory<AuthSdkSettings> {
  private final AppModule module;

  public AuthSdkSettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthSdkSettings get() {
    return Preconditions.checkNotNull(
        AppModule.createAuthSdkSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
