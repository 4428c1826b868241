package unnamed;

/**
 * The string resources of the app, as the account screens receive them.
 */
public interface ResourceResolver extends StringResolver {
}
