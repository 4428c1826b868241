package unnamed;

final class ShowDeleteLoadingAction implements gsx
{
    private final PlaceDetailsPresenter locationadP;

    @Override
    public final void call(final Object value) {
        // Ignores its argument and shows the loader with the generic loading label.
        this.locationadP.loader.showLoading(AppResources3.string.global_label_loading);
    }

    ShowDeleteLoadingAction(final PlaceDetailsPresenter locationadP) {
        this.locationadP = locationadP;
    }
}
