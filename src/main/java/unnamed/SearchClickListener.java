/*
 * Handles a tap on the search row by opening the search dialog with the current search text as its
 * query.
 */
package unnamed;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    private final ChooseLocationFragment fragment;

    @Override
    public final void onClick(View view) {
        ChooseLocationFragment owner = fragment;
        ChooseLocationPresenter presenter = owner.presenter;
        String text = owner.searchText.getText().toString();
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_choose_location_tap_search_field);
        presenter.view.showSearchDialog(text);
    }

    SearchClickListener(ChooseLocationFragment fragment) {
        this.fragment = fragment;
    }
}
