/*
 * Handles each debounced slider value by redrawing the boundary circle around the selected
 * location and, for an existing place, updating save.
 */
package unnamed;

import rx.functions.Action1;

final class ProgressUpdateAction implements Action1 {

    private final ChooseLocationPresenter presenter;

    @Override
    public final void call(Object observable) {
        ChooseLocationPresenter presenter = this.presenter;
        int progress = (Integer) observable;
        // Values that arrive before a location is selected are dropped.
        if(presenter.selection != null && presenter.selection.location != null) {
            double distanceMeters = Math.round(ChooseLocationPresenter.progressToDistance(progress));
            presenter.view.showRadiusCircle(distanceMeters, presenter.selection.location.toLocation());
            if(presenter.selection.getPlaceId() != null) {
                // Save follows only the radius here, e.g. a stored 1.5 km gives 1500 and distance
                // 1500 disables save.
                presenter.view.setSaveEnabled(Math.round(presenter.selection.getRadiusMeters()) != distanceMeters);
            }

        }
    }

    ProgressUpdateAction(ChooseLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
