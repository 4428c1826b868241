/*
 * Handles the confirm button of the place delete prompt. It deletes the presenter's selected place
 * through its repository, shows loading while the request runs, and returns to the manage
 * notifications route on success.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.plugin.family_link.ui.views.LocationAddressInfoBlock;
import rx.functions.Action0;

public final class LocationDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final LocationAddressInfoBlock infoBlock;

    public LocationDeleteConfirmListener(LocationAddressInfoBlock infoBlock) {
        this.infoBlock = infoBlock;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        PlaceDetailsPresenter presenter = this.infoBlock.presenter;
        // With no selected place, the tap does nothing, not even analytics.
        if (presenter.selectedPlace != null) {
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_delete_locations_prompt_tap_delete);
            // The request is added to the presenter's CompositeSubscription. doOnTerminate hides
            // loading on both completion and error.
            presenter.subscriptions.add(
                    presenter.placeRepository.deleteLocation(presenter.selectedPlace.getUid()).
                            doOnSubscribe(new ShowDeleteLoadingAction(presenter)).
                            doOnTerminate((Action0) presenter.loader::hideLoading).
                            subscribe(new NavigateToNotificationsAction(presenter), new IgnoreDeleteErrorAction(presenter)));
        }
    }
}
