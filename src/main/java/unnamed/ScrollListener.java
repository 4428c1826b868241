package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Hears the scrolling of a list; it does nothing on its own, so a screen overrides what it needs.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
}
