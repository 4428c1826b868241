package unnamed;

/**
 * Holds what the authentication SDK is created from.
 */
public class AuthSdkCreator {
    private final DemoMode authManager;
    private final ApiClientFactory apiClientFactory;
    private final BrandState buildConfiguration;
    private final AuthSdkSettings authSdkSettings;
    private final AlwaysEnabledCheck enabledCheck;
    private final LocaleResolver3 localeProvider;

    public AuthSdkCreator(DemoMode authManager, ApiClientFactory apiClientFactory, BrandState buildConfiguration,
            AuthSdkSettings authSdkSettings, AlwaysEnabledCheck enabledCheck, LocaleResolver3 localeProvider) {
        this.authManager = authManager;
        this.apiClientFactory = apiClientFactory;
        this.buildConfiguration = buildConfiguration;
        this.authSdkSettings = authSdkSettings;
        this.enabledCheck = enabledCheck;
        this.localeProvider = localeProvider;
    }

    /**
     * The config the authentication manager creates its service from: the service URL and client
     * id of the active SDK config; the service takes no adapter name.
     */
    public AuthServiceConfig createServiceConfig() {
        return new AuthServiceConfig(authManager, (endpoint, client, adapter) -> new RemoteAuthService(endpoint),
                () -> apiClientFactory.getActiveConfig().getServiceUrl(),
                () -> apiClientFactory.getActiveConfig().getClientId(), () -> "");
    }
}
