/*
 * Builds an ordered list of card plugins with no repeats, then filters out hidden ones. getItems
 * fills one LinkedHashSet in stages: the subclass's initial items, then stored ids that are also
 * available, then every available id, then every item from getAllItems. A plugin keeps the
 * position of its first insertion, so earlier stages decide the order. Every stage resolves ids to
 * plugins through addItemById.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CommandListLoader {
    public final SelectedIdsStore selectedIdsStore;
    public final SelectedIdsSource hiddenIdsSource;
    /**
     * When null, the stored order and the available list are both skipped, and the store is never
     * loaded, so only the initial items and getAllItems contribute.
     */
    protected String[] availableIds;

    protected abstract void addInitialItems(LinkedHashSet<BaseCardPlugin> linkedHashSet);

    public abstract Set<BaseCardPlugin> getAllItems();

    public CommandListLoader(SelectedIdsStore selectedIdsStore, SelectedIdsSource hiddenIdsSource) {
        this.selectedIdsStore = selectedIdsStore;
        this.hiddenIdsSource = hiddenIdsSource;
    }

    public final List<BaseCardPlugin> getItems() {
        LinkedHashSet<BaseCardPlugin> linkedHashSet = new LinkedHashSet<>();
        addInitialItems(linkedHashSet);
        if (this.availableIds != null) {
            // Example: initial item A, availableIds [B, C, D], stored [D, X, B] and all items A to
            // E give A, D, B, C, E; X is dropped because it is not available.
            addStoredItems(linkedHashSet, this.selectedIdsStore.load());
            addAvailableItems(linkedHashSet);
        }
        addRemainingItems(linkedHashSet);
        // A fresh list is returned on each call, which lets getVisibleItems remove entries through
        // its iterator.
        return new ArrayList(linkedHashSet);
    }

    /**
     * Hidden ids come from hiddenIdsSource, while ordering uses selectedIdsStore. An item is
     * dropped when its id appears in that source.
     */
    public final List<BaseCardPlugin> getVisibleItems() {
        List<BaseCardPlugin> items = getItems();
        Iterator<BaseCardPlugin> iterator = items.iterator();
        // The hidden ids are loaded once per call and compared with equals against each item's id.
        String[] hiddenIds = this.hiddenIdsSource.load();
        while (iterator.hasNext()) {
            Plugin plugin = iterator.next();
            boolean hidden = false;
            for (String hiddenId : hiddenIds) {
                if (hiddenId.equals(plugin.getId())) {
                    hidden = true;
                    break;
                }
            }
            if (hidden) {
                iterator.remove();
            }
        }
        return items;
    }

    // Adds stored ids in their stored order, skipping ids that are not available
    private void addStoredItems(LinkedHashSet<BaseCardPlugin> linkedHashSet, String[] storedIds) {
        for (String storedId : storedIds) {
            boolean available = false;
            for (String availableId : this.availableIds) {
                if (availableId.equals(storedId)) {
                    available = true;
                    break;
                }
            }
            if (available) {
                addItemById(storedId, linkedHashSet);
            }
        }
    }

    private void addAvailableItems(LinkedHashSet<BaseCardPlugin> linkedHashSet) {
        for (String availableId : this.availableIds) {
            addItemById(availableId, linkedHashSet);
        }
    }

    private void addRemainingItems(LinkedHashSet<BaseCardPlugin> linkedHashSet) {
        for (BaseCardPlugin baseCardPlugin : getAllItems()) {
            addItemById(baseCardPlugin.getId(), linkedHashSet);
        }
    }

    /**
     * Scans getAllItems again on every call and adds the first plugin with an equal id; a null id
     * or an unmatched id adds nothing, and adding a plugin already present leaves its position
     * unchanged.
     */
    protected final void addItemById(String id, LinkedHashSet<BaseCardPlugin> linkedHashSet) {
        if (id != null) {
            for (BaseCardPlugin baseCardPlugin : getAllItems()) {
                if (id.equals(baseCardPlugin.getId())) {
                    linkedHashSet.add(baseCardPlugin);
                    return;
                }
            }
        }
    }
}
