package unnamed;

final class ShowOptOutLoadingAction implements gsx {
    private final NotificationPlacesPresenter presenter;

    @Override
    public final void call(final Object value) {
        this.presenter.loader.showLoading(AppResources3.string.global_label_loading);
    }

    ShowOptOutLoadingAction(final NotificationPlacesPresenter presenter) {
        this.presenter = presenter;
    }
}
