/*
 * Action1 error callback that casts its argument to Throwable and logs it through
 * DashboardPresenter.logError; a non-Throwable argument throws ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

public final class ErrorHandler2 implements Action1 {
    private final DashboardPresenter presenter;

    public ErrorHandler2(DashboardPresenter alertTrayPresenter) {
        this.presenter = alertTrayPresenter;
    }

    @Override
    public final void call(Object arg) {
        DashboardPresenter.logError((Throwable) arg);
    }
}
