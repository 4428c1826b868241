package unnamed;

public final class AuthSdkSettingsFactory implements gbd<AuthSdkSettings> {
  private final AppModule module;

  public AuthSdkSettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthSdkSettings get() {
    return gbe.a(
        AppModule.createAuthSdkSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
