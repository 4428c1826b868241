package unnamed;

/**
 * Names the base URL a web-service client talks to.
 */
public interface EndpointProvider {
    String getEndpoint();
}
