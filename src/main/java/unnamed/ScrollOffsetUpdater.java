/*
 * Runnable that finds the header of a persisted header scroll view by its id and stores the
 * header's top offset, in scroll view coordinates, on that view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.gm.gemini.plugin_common_resources.ui.view.PersistedHeaderScrollView;

public final class ScrollOffsetUpdater implements Runnable {
    private final PersistedHeaderScrollView scrollView;

    public ScrollOffsetUpdater(PersistedHeaderScrollView persistedHeaderScrollView) {
        this.scrollView = persistedHeaderScrollView;
    }

    @Override
    public final void run() {
        PersistedHeaderScrollView scrollView = this.scrollView;
        // The header is looked up again and written back on every run, so a missing header leaves
        // headerView null and the offset zero.
        scrollView.headerView = scrollView.findViewById(scrollView.headerViewId);
        View headerView = scrollView.headerView;
        Rect rect = new Rect();
        int top;
        if (headerView == null) {
            top = 0;
        } else {
            // header position in the scroll view's own coordinates
            headerView.getDrawingRect(rect);
            scrollView.offsetDescendantRectToMyCoords(headerView, rect);
            top = rect.top;
        }
        scrollView.headerOffset = top;
    }
}
