package unnamed;

/**
 * Navigates between the app's routes, as the maintenance screens receive it.
 */
public interface RouteNavigator extends Navigator {
}
