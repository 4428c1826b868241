/*
 * Subscribe callback for the opt-out request. It shows the loader with the generic loading label
 * as soon as the request starts.
 */
package unnamed;

import rx.functions.Action1;

final class ShowOptOutLoadingAction implements Action1 {
    private final NotificationPlacesPresenter presenter;

    @Override
    public final void call(final Object value) {
        this.presenter.loader.showLoading(R.string.global_label_loading);
    }

    ShowOptOutLoadingAction(final NotificationPlacesPresenter presenter) {
        this.presenter = presenter;
    }
}
