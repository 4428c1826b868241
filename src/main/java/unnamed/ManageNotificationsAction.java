/*
 * Completion callback of the contacts-then-locations load on the home screen; it navigates to the
 * manage notifications route once both have finished.
 */
package unnamed;

import rx.functions.Action0;

final class ManageNotificationsAction implements Action0
{
    private final LandingPresenter presenter;

    ManageNotificationsAction(LandingPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        presenter.navigator.navigate(NavigationRequest.forRoute("family_link/manage_notifications"));
    }
}
