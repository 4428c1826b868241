package unnamed;

/**
 * How the authentication manager runs its network requests.
 */
public interface ConnectionPolicy extends ThreadPool {
}
