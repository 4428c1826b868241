package unnamed;

/**
 * What the authentication service is built from, in the shape of RadioConfig: the demo mode switch,
 * the endpoint and the two client settings the factory makes the service of.
 */
public final class AuthServiceConfig {

    public interface ServiceFactory {
        AuthService create(String endpoint, String client, String adapter);
    }

    public interface EndpointProvider {
        String getEndpoint();
    }

    public interface ClientProvider {
        String getClient();
    }

    public interface AdapterProvider {
        String getAdapter();
    }

    public final DemoMode demoMode;
    public final ServiceFactory serviceFactory;
    public final EndpointProvider endpointProvider;
    public final ClientProvider clientProvider;
    public final AdapterProvider adapterProvider;

    public AuthServiceConfig(DemoMode demoMode, ServiceFactory serviceFactory, EndpointProvider endpointProvider,
            ClientProvider clientProvider, AdapterProvider adapterProvider) {
        this.demoMode = demoMode;
        this.serviceFactory = serviceFactory;
        this.endpointProvider = endpointProvider;
        this.clientProvider = clientProvider;
        this.adapterProvider = adapterProvider;
    }
}
