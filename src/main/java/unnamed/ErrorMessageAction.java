package unnamed;

import rx.functions.Action1;

/**
 * Error callback of a subscription that hands on only the message of the error.
 */
public abstract class ErrorMessageAction implements Action1<Throwable> {

    @Override
    public final void call(final Throwable throwable) {
        onErrorMessage(throwable != null ? throwable.getMessage() : null);
    }

    protected abstract void onErrorMessage(final String message);
}
