package unnamed;

import rx.functions.Action1;

/**
 * Logs a permission failure under TAG; a non-Throwable argument throws ClassCastException.
 */
final class LocationErrorHandler implements Action1 {
    private final AlertTrayPresenter presenter;

    LocationErrorHandler(AlertTrayPresenter alertTrayPresenter) {
        this.presenter = alertTrayPresenter;
    }

    @Override
    public final void call(Object obj) {
        AlertTrayPresenter.logError((Throwable) obj);
    }
}
