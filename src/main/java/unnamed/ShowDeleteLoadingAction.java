/*
 * Subscribe callback for the place delete request. It shows the loader with the generic loading
 * label as soon as the request starts.
 */
package unnamed;

import rx.functions.Action1;

final class ShowDeleteLoadingAction implements Action1
{
    private final PlaceDetailsPresenter locationadP;

    @Override
    public final void call(final Object value) {
        this.locationadP.loader.showLoading(R.string.global_label_loading);
    }

    ShowDeleteLoadingAction(final PlaceDetailsPresenter locationadP) {
        this.locationadP = locationadP;
    }
}
