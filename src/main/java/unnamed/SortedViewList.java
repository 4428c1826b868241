/*
 * A list of card views rebuilt by refresh from viewSources: enabled CardPlugin entries are
 * collected, sorted by getOrder from highest to lowest, and each non-null view is appended. The
 * constructor refreshes while viewSources is still null, which gives an empty list, so refresh
 * must run again after the set is assigned.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class SortedViewList extends ArrayList<View> {
    private List<CardPlugin> sortedItems;
    public Set<BaseCardPlugin> viewSources;

    public SortedViewList() {
        sortedItems = new ArrayList();
        refresh();
    }

    public final void refresh() {
        clear();
        sortedItems.clear();
        if (viewSources != null) {
            for (Component component : viewSources) {
                if (component instanceof CardPlugin) {
                    CardPlugin source = (CardPlugin) component;
                    if (source.isEnabled() && source != null) {
                        sortedItems.add(source);
                    }
                }
            }
        }
        if (sortedItems != null && sortedItems.size() > 1) {
            Collections.sort(sortedItems, new ViewOrderComparator());
        }
        if (sortedItems != null) {
            for (CardPlugin source : sortedItems) {
                if (source.isEnabled()) {
                    View view = source.getView();
                    if (view != null) {
                        add(view);
                    }
                }
            }
        }
    }

    final class ViewOrderComparator implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            // Reversed subtraction sorts in descending order: orders 3 and 7 give 7 - 3 = 4, so
            // the card with 7 comes first.
            return ((CardPlugin) obj2).getOrder() - ((CardPlugin) obj).getOrder();
        }
    }
}
