/*
 * Follows the RefreshController pattern, keyed on enabled: dispatchState reports busy while
 * enabled, otherwise idle plus onDone. A CommandEvent turns enabled off and reports idle and done,
 * so the controller stays idle until enabled is set again from outside.
 */
package unnamed;

public final class ScreenSyncController {

	public final SetGuard eventBus;

	public NorthAmericaUsLocaleCondition settings;
	public ServiceHolder featureSource;

	public boolean enabled;

	public SyncListener listener;

	public ScreenSyncController(final SetGuard eventBus, final NorthAmericaUsLocaleCondition settings, final ServiceHolder featureSource) {
		super();

		this.eventBus = eventBus;
		this.settings = settings;
		this.featureSource = featureSource;
	}

	public final void dispatchState() {
		if (this.enabled) {
			this.listener.setFlag(true);
			this.listener.setSecondFlag(false);
		} else {
			this.listener.setFlag(false);
			this.listener.setSecondFlag(true);
			this.listener.onDone();
		}
	}

	public final void onEventMainThread(final CommandEvent event) {
		this.enabled = false;

		this.listener.setFlag(false);
		this.listener.setSecondFlag(true);
		this.listener.onDone();
	}
}
