/*
 * Handles the continue button of the opt-in prompt. It opts the vehicle in and then saves the
 * place's notification settings, shows loading throughout, and navigates back on success.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.gemini.model.FamilyLinkPlace;
import rx.Completable;
import rx.functions.Action0;

final class OptInContinueListener implements DialogInterface.OnClickListener {
    private final LocationDetailsFragment presenter;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        LocationDetailsFragment locationDf = this.presenter;
        LocationDetailsPresenter detailsPresenter = locationDf.presenter;
        FamilyLinkPlace location = locationDf.location;
        // The settings are read from the fragment's notification block at tap time, so edits made
        // before tapping are included.
        FamilyLinkMetadata familyLinkMetadata = locationDf.notificationBlock.getVehicleNotification();
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_opt_in_prompt_tap_continue);
        detailsPresenter.subscriptions.add(detailsPresenter.placeRepository.optInVehicle().
                doOnSubscribe(new ShowLoadingOnStartAction(detailsPresenter)).
                andThen(Completable.defer(new SavePlaceCallable(detailsPresenter, location, familyLinkMetadata))).
                doOnTerminate((Action0) detailsPresenter.loader::hideLoading).
                subscribe(() -> detailsPresenter.navigateBack(), new IgnoreErrorAction2(detailsPresenter)));
    }

    OptInContinueListener(final LocationDetailsFragment dialogView) {
        this.presenter = dialogView;
    }
}
