package unnamed;

/**
 * Holds what the authentication SDK is created from.
 */
public class AuthSdkCreator {
    private final AuthManager authManager;
    private final ApiClientFactory apiClientFactory;
    private final AppSettings buildConfiguration;
    private final AuthSdkSettings authSdkSettings;
    private final AlwaysEnabledCheck enabledCheck;
    private final LocaleResolver3 localeProvider;

    public AuthSdkCreator(AuthManager authManager, ApiClientFactory apiClientFactory, AppSettings buildConfiguration,
            AuthSdkSettings authSdkSettings, AlwaysEnabledCheck enabledCheck, LocaleResolver3 localeProvider) {
        this.authManager = authManager;
        this.apiClientFactory = apiClientFactory;
        this.buildConfiguration = buildConfiguration;
        this.authSdkSettings = authSdkSettings;
        this.enabledCheck = enabledCheck;
        this.localeProvider = localeProvider;
    }
}
