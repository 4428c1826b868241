package unnamed;

final class ShowLoadingAction2 implements gsx
{
    private final LocationDetailsPresenter locationDp;

    @Override
    public final void call(final Object value) {
        this.locationDp.loader.showLoading(AppResources3.string.global_label_loading);
    }

    ShowLoadingAction2(final LocationDetailsPresenter locationDp) {
        this.locationDp = locationDp;
    }
}
