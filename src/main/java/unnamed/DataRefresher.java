package unnamed;

/**
 * Reloads the data a screen shows, e.g. after a vehicle request succeeded.
 */
public interface DataRefresher {
    void refresh();
}
