/*
 * Rx next action that ignores the emitted value and reports success for its callback to the
 * manager, which then sends the next queued request.
 */
package unnamed;

import rx.functions.Action1;

final class SuccessHandler implements Action1 {
    private final SentinelRequestManager manager;
    private final SentinelCallback callback;

    SuccessHandler(SentinelRequestManager manager, SentinelCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void call(Object result) {
        this.manager.handleSuccess(this.callback);
    }
}
