package unnamed;

/**
 * Ignores the location permission result by calling an empty method.
 */
final class NoOpCallback implements gsx {

	static final gsx INSTANCE = new NoOpCallback();

	@Override
	public final void call(Object object) {
		AlertTrayPresenter.ignoreLocationPermissionResult();
	}

	private NoOpCallback() {
	}
}
