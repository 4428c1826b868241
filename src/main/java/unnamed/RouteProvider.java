package unnamed;

/**
 * Something that knows which route its app link or shortcut opens.
 */
public interface RouteProvider extends AppRoute {
}
