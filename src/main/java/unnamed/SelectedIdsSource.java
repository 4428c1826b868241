package unnamed;

/**
 * Stored ids of the plugins taken off the dashboard.
 */
public interface SelectedIdsSource {
    String[] load();

    void save(String[] ids);

    void clear();
}
