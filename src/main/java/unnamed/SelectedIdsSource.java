package unnamed;

/**
 * Stored ids of the selected plugins.
 */
public interface SelectedIdsSource {
    String[] load();

    void save(String[] ids);

    void clear();
}
