package unnamed;

import android.view.View;

/**
 * The list-results button opens the results drawer, or closes it when it is already open.
 */
final class ListResultsClickListener implements View.OnClickListener {
    private final NavFragment navFragment;

    ListResultsClickListener(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void onClick(View view) {
        if (navFragment.isDrawerOpen()) {
            navFragment.hideResultsList();
        } else {
            navFragment.showResultsDrawer();
        }
    }
}
