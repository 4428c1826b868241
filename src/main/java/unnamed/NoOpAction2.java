/*
 * Stateless shared Action1 that ignores its argument; RoadsideScreen uses it as the token stream's
 * error callback.
 */
package unnamed;

import rx.functions.Action1;

final class NoOpAction2 implements Action1 {
    static final Action1 noOpAction = new NoOpAction2();

    private NoOpAction2() {
    }

    @Override
    public final void call(Object obj) {
        RoadsideAnalyticsPresenter.doNothing();
    }
}
