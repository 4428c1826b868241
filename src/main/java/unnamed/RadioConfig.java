package unnamed;

/**
 * What a login is configured with: the demo mode switch, and the authentication service with the
 * URL, client id and secret it is built from.
 */
public final class RadioConfig {

    public interface AuthServiceFactory {
        AuthService create(String url, String clientId, String secret);
    }

    public interface UrlProvider {
        String getUrl();
    }

    public interface ClientProvider {
        String getClientId();
    }

    public interface SecretProvider {
        String getSecret();
    }

    public final DemoMode demoMode;
    public final AuthServiceFactory authServiceFactory;
    public final UrlProvider urlProvider;
    public final ClientProvider clientProvider;
    public final SecretProvider secretProvider;

    public RadioConfig(DemoMode demoMode, AuthServiceFactory authServiceFactory, UrlProvider urlProvider,
            ClientProvider clientProvider, SecretProvider secretProvider) {
        this.demoMode = demoMode;
        this.authServiceFactory = authServiceFactory;
        this.urlProvider = urlProvider;
        this.clientProvider = clientProvider;
        this.secretProvider = secretProvider;
    }
}
