package unnamed;

/**
 * Client credentials and service URL of a third-party SDK the app configures, such as Telenav.
 */
public interface ApiCredentials extends ClientConfig {
}
