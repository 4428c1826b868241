/*
 * Shows the loading indicator when the contact-delete request is subscribed; that request's
 * doOnTerminate hides it again.
 */
package unnamed;

import rx.functions.Action1;

final class DeleteStartedAction implements Action1
{
    private final LocateContactPresenter presenter;

    DeleteStartedAction(LocateContactPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg1) {
        presenter.loadingIndicator.showLoading(R.string.global_label_loading);
    }
}
