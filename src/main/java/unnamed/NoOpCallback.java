/*
 * A single shared Action1 that discards the location permission result; DashboardPresenter passes
 * it as the success callback.
 */
package unnamed;

import rx.functions.Action1;

final class NoOpCallback implements Action1 {

	static final Action1 INSTANCE = new NoOpCallback();

	@Override
	public final void call(Object object) {
		DashboardPresenter.ignoreLocationPermissionResult();
	}

	private NoOpCallback() {
	}
}
