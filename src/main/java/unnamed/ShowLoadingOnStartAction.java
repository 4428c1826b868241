/*
 * Subscribe callback for the opt-in chain in OptInContinueListener. It shows the loader with the
 * generic loading label when the chain starts.
 */
package unnamed;

import rx.functions.Action1;

final class ShowLoadingOnStartAction implements Action1
{
    private final LocationDetailsPresenter locationDP;

    @Override
    public final void call(final Object value) {
        this.locationDP.loader.showLoading(R.string.global_label_loading);
    }

    ShowLoadingOnStartAction(final LocationDetailsPresenter loactionDP) {
        this.locationDP = loactionDP;
    }
}
