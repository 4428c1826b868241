package unnamed;

final class ShowLoadingOnStartAction implements gsx
{
    private final LocationDetailsPresenter locationDP;

    @Override
    public final void call(final Object value) {
        this.locationDP.loader.showLoading(AppResources3.string.global_label_loading);
    }

    ShowLoadingOnStartAction(final LocationDetailsPresenter loactionDP) {
        this.locationDP = loactionDP;
    }
}
