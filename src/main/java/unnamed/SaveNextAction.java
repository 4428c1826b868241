package unnamed;

import rx.functions.Action1;

/**
 * Success handler for addPlace. The emitted value is taken as the new place id and its details are
 * opened.
 */
final class SaveNextAction implements Action1
{
    private final ChooseLocationPresenter presenter;
    private final String name;
    private final String address;
    private final double radius;

    @Override
    public final void call(Object observable)
    {
        ChooseLocationPresenter presenter = this.presenter;
        String placeId = (String)observable;
        String name = this.name;
        String address = this.address;
        double radius = this.radius;
        presenter.openPlaceDetails(placeId, name, address, radius);
    }

    SaveNextAction(ChooseLocationPresenter presenter, String name, String address, double radius)
    {
        this.presenter = presenter;
        this.name = name;
        this.address = address;
        this.radius = radius;
    }
}
