package unnamed;

import android.view.View;

/**
 * Shows the recent destinations under the search field. It runs through runOnUiThreadIfActive.
 */
final class ShowRecentsRunnable implements Runnable {
    private final NavFragment navFragment;

    ShowRecentsRunnable(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void run() {
        this.navFragment.searchView.setSuggestionsAndRecentsVisibilty(View.VISIBLE);
        this.navFragment.searchView.suggestionsLayout.recentsList.setVisibility(View.VISIBLE);
    }
}
