package unnamed;

/**
 * The app's router, as the assist screens receive it.
 */
public interface AppRouter extends Navigator {
}
