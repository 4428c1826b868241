/*
 * Saves, loads and clears an ordered array of selected ids.
 */
package unnamed;

public interface SelectedIdsStore {
    void save(String[] ids);

    String[] load();

    void clear();
}
