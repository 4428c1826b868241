package unnamed;

final class IgnoreOptOutErrorAction implements gsx
{
    private final NotificationPlacesPresenter presenter;

    @Override
    public final void call(final Object error) {
    }

    IgnoreOptOutErrorAction(final NotificationPlacesPresenter presenter) {
        this.presenter = presenter;
    }
}
