package unnamed;

/**
 * Success handler for updatePlace. The update emits no id, so details open with the selection's
 * existing place id.
 */
final class SaveSuccessAction implements NoArgAction {

    private final ChooseLocationPresenter presenter;
    private final String name;
    private final String address;
    private final double radius;

    @Override
    public final void call() {
        ChooseLocationPresenter presenter = this.presenter;
        String name = this.name;
        String address = this.address;
        double radius = this.radius;
        presenter.openPlaceDetails(presenter.selection.getPlaceId(), name, address, radius);
    }

    SaveSuccessAction(ChooseLocationPresenter presenter, String name, String address, double radius) {
        this.presenter = presenter;
        this.name = name;
        this.address = address;
        this.radius = radius;
    }
}
