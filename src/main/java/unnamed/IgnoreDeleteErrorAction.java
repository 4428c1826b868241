package unnamed;

final class IgnoreDeleteErrorAction implements gsx
{
    private final PlaceDetailsPresenter locationadP;

    @Override
    public final void call(final Object obj) {
    }

    IgnoreDeleteErrorAction(final PlaceDetailsPresenter locationadP) {
        this.locationadP = locationadP;
    }
}
