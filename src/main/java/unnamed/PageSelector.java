/*
 * Base class for page selectors. Subclasses provide the initial tab and the list of positions.
 * This class tracks the selected index and tells a listener when it changes. setListener must be
 * called before any selection change is applied.
 */
package unnamed;

import java.util.List;
import com.google.common.base.Predicate;

public abstract class PageSelector {
    protected PageSelectorListener listener;
    public int selectedIndex;

    public interface PageSelectorListener {
        void onSelected(int i);

        void onSelectionReset();
    }

    public abstract int getInitialTabId();

    public abstract List<Integer> getPositions();

    /**
     * A change applies only when the flag is true and the index differs. Repeating the current
     * index, or passing false, never notifies the listener.
     */
    public final void setSelectedIndex(int i, boolean z) {
        if (z && i != this.selectedIndex) {
            this.selectedIndex = i;
            this.listener.onSelected(this.selectedIndex);
        }
    }

    public final void setListener(PageSelectorListener pageSelectorListener) {
        this.listener = pageSelectorListener;
    }

    /**
     * By default the filter accepts every value; subclasses may override it.
     */
    public Predicate<Integer> createFilter() {
        return new Predicate() {
            @Override
            public final boolean apply(Object obj) {
                return true;
            }
        };
    }
}
