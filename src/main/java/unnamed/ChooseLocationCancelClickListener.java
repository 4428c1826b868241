/*
 * Handles the header's cancel button. When save is enabled, which the code treats as unsaved
 * changes, the user is asked to confirm discarding; otherwise the presenter navigates straight
 * back.
 */
package unnamed;

import android.view.View;

final class ChooseLocationCancelClickListener implements View.OnClickListener {

    private final ChooseLocationFragment fragment;

    @Override
    public final void onClick(View view) {
        ChooseLocationFragment owner = fragment;
        ScrollViews.hideKeyboard(view);
        ChooseLocationPresenter presenter = owner.presenter;
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_choose_location_tap_cancel);
        // The header's save-button state is the only signal of pending edits, so cancelling with
        // save disabled skips the prompt entirely.
        if(presenter.view.isSaveEnabled()) {
            presenter.view.confirmDiscard();
        } else {
            presenter.navigateBack();
        }

    }

    ChooseLocationCancelClickListener(ChooseLocationFragment fragment) {
        this.fragment = fragment;
    }
}
