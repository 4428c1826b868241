/*
 * Success handler for the add-place request: it takes the emitted value as the new place id and
 * opens details with the address, nickname and kilometer radius captured at save time.
 */
package unnamed;

import rx.functions.Action1;

final class SaveNextAction implements Action1
{
    private final ChooseLocationPresenter presenter;
    private final String address;
    private final String nickname;
    private final double radius;

    @Override
    public final void call(Object observable)
    {
        ChooseLocationPresenter presenter = this.presenter;
        // The emitted value is cast to String; a null or empty id makes openPlaceDetails skip
        // navigation.
        String placeId = (String)observable;
        String address = this.address;
        String nickname = this.nickname;
        double radius = this.radius;
        presenter.openPlaceDetails(placeId, address, nickname, radius);
    }

    SaveNextAction(ChooseLocationPresenter presenter, String address, String nickname, double radius)
    {
        this.presenter = presenter;
        this.address = address;
        this.nickname = nickname;
        this.radius = radius;
    }
}
