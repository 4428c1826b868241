package unnamed;

/**
 * A feature plugin of the app, known by its id.
 */
public abstract class Plugin {
    public abstract String getId();
}
