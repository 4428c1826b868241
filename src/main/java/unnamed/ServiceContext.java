package unnamed;

/**
 * The owner-center SDK environment selected for the app, with the credentials its requests send.
 */
public interface ServiceContext extends Config {

    String getAuthorization();
}
