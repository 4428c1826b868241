/*
 * Rx error action that casts the emitted object to Throwable and passes it to the manager's
 * handleFailure, which then moves on to the next queued request.
 */
package unnamed;

import rx.functions.Action1;

final class FailureHandler implements Action1  {
    private final SentinelRequestManager manager;
    private final SentinelCallback callback;

    FailureHandler(SentinelRequestManager manager, SentinelCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void call(Object error) {
        this.manager.handleFailure((Throwable)error);
    }
}
