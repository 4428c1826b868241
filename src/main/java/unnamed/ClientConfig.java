package unnamed;

/**
 * Client credentials and service URL of one API client.
 */
public interface ClientConfig {

    String getServiceUrl();

    String getClientId();

    String getClientSecret();
}
