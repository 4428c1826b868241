package unnamed;

final class IgnoreResultAction implements gsx
{
    private final LocationDetailsPresenter locationDP;

    @Override
    public final void call(final Object value) {
    }

    IgnoreResultAction(final LocationDetailsPresenter loactionDP) {
        this.locationDP = loactionDP;
    }
}
