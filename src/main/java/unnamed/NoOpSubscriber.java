/*
 * Shared action that ignores its value, used wherever an Rx callback is required.
 */
package unnamed;

import rx.functions.Action1;

final class NoOpSubscriber implements Action1 {
    static final Action1 NO_OP = new NoOpSubscriber();

    private NoOpSubscriber() {
    }

    @Override
    public final void call(Object value) {
    }
}
