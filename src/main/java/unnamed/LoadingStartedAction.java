/*
 * Shows the loading indicator when the manage-notifications load is subscribed; the chain's
 * doOnTerminate hides it after success or failure.
 */
package unnamed;

import rx.functions.Action1;

final class LoadingStartedAction implements Action1
{
    private final LandingPresenter presenter;

    LoadingStartedAction(LandingPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg1) {
        presenter.loadingIndicator.showLoading(R.string.global_label_loading);
    }
}
