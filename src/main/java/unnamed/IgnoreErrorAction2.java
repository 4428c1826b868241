package unnamed;

final class IgnoreErrorAction2 implements gsx
{
    private final LocationDetailsPresenter locationDp;

    @Override
    public final void call(final Object value) {
    }

    IgnoreErrorAction2(final LocationDetailsPresenter locationDp) {
        this.locationDp = locationDp;
    }
}
