/*
 * A single shared Action1 that ignores whatever it receives by calling the empty
 * DashboardPresenter.ignoreResult.
 */
package unnamed;

import rx.functions.Action1;

public final class NoOpCallback2 implements Action1 {

	public static final Action1 INSTANCE = new NoOpCallback2();

	@Override
	public final void call(Object object) {
		DashboardPresenter.ignoreResult();
	}

	private NoOpCallback2() {
	}
}
