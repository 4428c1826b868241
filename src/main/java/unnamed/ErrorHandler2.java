package unnamed;

import rx.functions.Action1;

/**
 * Logs its argument as an error; a non-Throwable argument throws ClassCastException.
 */
public final class ErrorHandler2 implements Action1 {
    private final AlertTrayPresenter presenter;

    public ErrorHandler2(AlertTrayPresenter alertTrayPresenter) {
        this.presenter = alertTrayPresenter;
    }

    @Override
    public final void call(Object arg) {
        AlertTrayPresenter.logError((Throwable) arg);
    }
}
