/*
 * Success handler for the update-place request; it opens details for the existing place id with
 * the values captured when save was pressed.
 */
package unnamed;

final class SaveSuccessAction implements NoArgAction {

    private final ChooseLocationPresenter presenter;
    private final String address;
    private final String nickname;
    private final double radius;

    @Override
    public final void call() {
        ChooseLocationPresenter presenter = this.presenter;
        String address = this.address;
        String nickname = this.nickname;
        double radius = this.radius;
        // The id is read from the selection at call time, not captured, so it reflects the
        // selection current when the request completes.
        presenter.openPlaceDetails(presenter.selection.getPlaceId(), address, nickname, radius);
    }

    SaveSuccessAction(ChooseLocationPresenter presenter, String address, String nickname, double radius) {
        this.presenter = presenter;
        this.address = address;
        this.nickname = nickname;
        this.radius = radius;
    }
}
