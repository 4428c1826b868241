package com.gm.plugin.nav.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The search card over the navigation map: the query field and a close button that ends the
 * search.
 */
public class SearchCardView extends LinearLayout {

    /**
     * Told about the card's close button, its query text and its focus.
     */
    public interface Listener {
        void onCloseClicked();

        /**
         * Returns whether the submit was handled.
         */
        boolean onQueryTextSubmit(String query);

        /**
         * flag tells whether the change came from the user; returns whether it was handled.
         */
        boolean onQueryTextChange(String query, boolean flag);

        void onSearchFocusChanged(boolean hasFocus);
    }

    public SearchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
