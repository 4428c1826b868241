/*
 * Handles the header's save button. It reads the address, trimmed nickname and slider radius from
 * the fragment, then chooses between updating an existing place and adding a new one by whether
 * the selection carries a place id. Both paths then open place details through the presenter.
 */
package unnamed;

import android.view.View;

final class ChooseLocationSaveClickListener implements View.OnClickListener {
    private final ChooseLocationFragment fragment;

    @Override
    public final void onClick(View view) {

        ChooseLocationFragment fragment = this.fragment;

        ScrollViews.hideKeyboard(view);
        ChooseLocationPresenter presenter = fragment.presenter;
        String address = fragment.searchText.getText().toString();
        String nickname = fragment.nicknameEdit.getTrimmedText();
        // The slider value gets 76 added back before the log mapping, e.g. slider 0 gives 76 m,
        // converted with unit "m" to kilometers.
        double distanceKm = DistanceUnits.toKilometers(ChooseLocationPresenter.progressToDistance(fragment.boundarySlider.getProgress() + 76), "m");
        // The update's success handler reuses the selection's place id, while the add handler
        // receives the new id from fetchPlace. Both paths show progress on subscribe and hide it
        // after success or error.
        if(presenter.selection.getPlaceId() != null) {
            MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_existing_choose_location_tap_save);
            presenter.placeService.savePlace(presenter.buildPlaceModel(presenter.selection.getPlaceId(), address, nickname, distanceKm)).doOnSubscribe(new LoadingShowAction(presenter)).doAfterTerminate((NoArgAction) presenter.messageDisplay::hideProgress).subscribe(new SaveSuccessAction(presenter, address, nickname, distanceKm), new SaveErrorAction(presenter));
            return;
        }
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_new_location_details_tap_save);
        // The new place's model has a null id; the id comes back from fetchPlace and
        // SaveNextAction passes it on.
        presenter.placeService.fetchPlace(presenter.buildPlaceModel(null, address, nickname, distanceKm)).doOnSubscribe(new ShowLoadingAction(presenter)).doAfterTerminate((NoArgAction) presenter.messageDisplay::hideProgress).subscribe(new SaveNextAction(presenter, address, nickname, distanceKm), new AddPlaceErrorAction(presenter));

    }

    ChooseLocationSaveClickListener(ChooseLocationFragment fragment) {
        this.fragment = fragment;
    }
}
