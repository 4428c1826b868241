/*
 * Success callback for a place delete. It pops the back stack to the manage notifications route
 * using the presenter's navigator.
 */
package unnamed;

import rx.functions.Action0;

final class NavigateToNotificationsAction implements Action0
{
    private final PlaceDetailsPresenter locationadP;

    @Override
    public final void call() {
        this.locationadP.navigator.popBackStackToRoute("family_link/manage_notifications");
    }

    NavigateToNotificationsAction(final PlaceDetailsPresenter locationadP) {
        this.locationadP = locationadP;
    }
}
