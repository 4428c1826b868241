package unnamed;

/**
 * What the authentication SDK is created from, as the app info component hands it out.
 */
public class AuthSdkFactory extends AuthSdkCreator {

    public AuthSdkFactory(DemoMode authManager, ApiClientFactory apiClientFactory, BrandState buildConfiguration,
            AuthSdkSettings authSdkSettings, AlwaysEnabledCheck enabledCheck, LocaleResolver3 localeProvider) {
        super(authManager, apiClientFactory, buildConfiguration, authSdkSettings, enabledCheck, localeProvider);
    }
}
