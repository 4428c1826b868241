/*
 * Error callback of the contacts-then-locations load on the home screen; it receives the error and
 * does nothing further, so no navigation happens.
 */
package unnamed;

import rx.functions.Action1;

final class ManageNotificationsErrorAction implements Action1
{
    private final LandingPresenter presenter;

    ManageNotificationsErrorAction(LandingPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object arg1) {
    }
}
