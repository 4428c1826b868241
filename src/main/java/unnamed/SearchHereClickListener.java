package unnamed;

import android.view.View;

/**
 * "Search here": hides the button and runs the current search again, now around the map's area.
 */
final class SearchHereClickListener implements View.OnClickListener {
    private final NavFragment navFragment;

    SearchHereClickListener(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void onClick(View view) {
        this.navFragment.hideSearchHereButton();
        this.navFragment.presenter.retrySearch();
    }
}
