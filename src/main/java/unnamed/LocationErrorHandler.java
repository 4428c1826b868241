/*
 * Error callback for the location permission check in DashboardPresenter: casts its argument to
 * Throwable and logs it via logError.
 */
package unnamed;

import rx.functions.Action1;

final class LocationErrorHandler implements Action1 {
    private final DashboardPresenter presenter;

    LocationErrorHandler(DashboardPresenter alertTrayPresenter) {
        this.presenter = alertTrayPresenter;
    }

    @Override
    public final void call(Object obj) {
        DashboardPresenter.logError((Throwable) obj);
    }
}
