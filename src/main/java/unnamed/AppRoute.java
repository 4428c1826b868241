package unnamed;

/**
 * The route an app link opens.
 */
public interface AppRoute {
    String getRoute();
}
