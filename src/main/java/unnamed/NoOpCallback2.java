package unnamed;

/**
 * Shared singleton callback that discards its argument through an empty method.
 */
public final class NoOpCallback2 implements gsx {

	public static final gsx INSTANCE = new NoOpCallback2();

	@Override
	public final void call(Object object) {
		AlertTrayPresenter.ignoreResult();
	}

	private NoOpCallback2() {
	}
}
