package unnamed;

import android.view.View;

/**
 * Fits the navigation screen's layout to the search results: the results drawer and its spacer
 * show only while there are results.
 */
final class UpdateMapLayoutRunnable implements Runnable {
    private final NavFragment navFragment;

    UpdateMapLayoutRunnable(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void run() {
        int visibility = navFragment.presenter.hasSuggestions() ? View.VISIBLE : View.GONE;
        navFragment.drawerLayout.setVisibility(visibility);
        navFragment.listResultsSpacer.setVisibility(visibility);
        navFragment.invalidateView();
    }
}
