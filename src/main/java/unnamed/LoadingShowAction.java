/*
 * Progress handler run on subscribe to the update-place request; it ignores its argument and shows
 * the loading indicator.
 */
package unnamed;

import rx.functions.Action1;

final class LoadingShowAction implements Action1 {

    private final ChooseLocationPresenter presenter;

    @Override
    public final void call(Object observable) {
        this.presenter.messageDisplay.showProgress(R.string.global_label_loading);
    }

    LoadingShowAction(ChooseLocationPresenter presenter) {
        this.presenter = presenter;
    }
}
