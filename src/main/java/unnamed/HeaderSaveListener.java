/*
 * Header save handler on the contact screen: after logging the tap it checks that the entered
 * phone number is possible for the account country, and only then sends the add or update request
 * built by the presenter.
 */
package unnamed;

import android.view.View;
import rx.functions.Action0;

final class HeaderSaveListener implements View.OnClickListener
{
    private final LocateContactFragment fragment;

    HeaderSaveListener(LocateContactFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        LocateContactPresenter presenter = fragment.presenter;
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_location_contact_details_tap_save);
        if (presenter.phoneValidator.isPossibleNumber(presenter.view.getPhoneNumber(), presenter.countryCode)) {
            // On success the navigator goes back; errors go to SaveErrorAction2, and the spinner
            // shown on subscribe is hidden on either outcome.
            presenter.subscriptions.add(presenter.buildSaveRequest().doOnSubscribe(new SaveStartedAction(presenter)).doOnTerminate((Action0) presenter.loadingIndicator::hideLoading).subscribe(presenter.navigator::goBack, new SaveErrorAction2(presenter)));
        } else {
            presenter.view.showPhoneError(presenter.resources.getString(R.string.account_info_label_error_2));
        }
        ScrollViews.hideKeyboard(v);
    }
}
