/*
 * Merges three busy flags into one outer SyncListener. Each inner listener owns one of onstarFlag,
 * hotspotFlag and dataFlag; its setFlag stores its value and forwards the OR of all three. When
 * that OR is false, it also raises the outer second flag and calls onDone. Inner setSecondFlag and
 * onDone calls are ignored. The outer listener must be assigned before any inner setFlag call.
 */
package unnamed;

/**
 * Sets report state flag to the max of every switch it knows of
 */
public final class StateCoordinator {

	public final UsLocaleCondition eventBus;

	public final OnStarHotspotOrSecondaryCondition settings;
	public final RefreshController refreshController;
	public final DiagnosticsRefreshController diagnosticsController;
	public final ScreenSyncController listenerA;
	public NorthAmericaUsLocaleCondition stateSource;

	public SyncListener listener;

	public ListenerA listenerA2;
	public ListenerB listenerB;
	public ListenerC listenerC;
	public boolean onstarFlag;
	public boolean hotspotFlag;
	public boolean dataFlag;

	public StateCoordinator(final UsLocaleCondition eventBus,
							final OnStarHotspotOrSecondaryCondition settings,
							final RefreshController refreshController,
							final DiagnosticsRefreshController diagnosticsController,
							final ScreenSyncController listenerA,
							final NorthAmericaUsLocaleCondition stateSource) {
		super();

		this.eventBus = eventBus;
		this.settings = settings;
		this.refreshController = refreshController;
		this.diagnosticsController = diagnosticsController;
		this.listenerA = listenerA;
		this.stateSource = stateSource;

		// Each coordinator creates its inner listeners once, and they share its three flag fields.
		this.listenerA2 = new ListenerA();
		this.listenerB = new ListenerB();
		this.listenerC = new ListenerC();
	}

	final class ListenerA implements SyncListener {
		@Override
		public final void setFlag(final boolean value) {
			StateCoordinator.this.onstarFlag = value;

			// Example: with hotspotFlag and dataFlag true, ListenerA.setFlag(false) still forwards
			// true and calls no onDone. Later calls that clear the other two flags forward false,
			// raise the second flag and call onDone.
			final boolean newValue = StateCoordinator.this.onstarFlag
					|| StateCoordinator.this.hotspotFlag
					|| StateCoordinator.this.dataFlag;
			StateCoordinator.this.listener.setFlag(newValue);
			if (!newValue) {
				StateCoordinator.this.listener.setSecondFlag(true);
				StateCoordinator.this.listener.onDone();
			}
		}

		/**
		 * The source's second flag and completion are dropped; completion is derived from the
		 * combined flag instead.
		 */
		@Override
		public final void setSecondFlag(final boolean value) {

		}

		@Override
		public final void onDone() {

		}
	}

	final class ListenerB implements SyncListener {
		@Override
		public final void setFlag(final boolean value) {
			StateCoordinator.this.hotspotFlag = value;

			final boolean newValue = StateCoordinator.this.onstarFlag
					|| StateCoordinator.this.hotspotFlag
					|| StateCoordinator.this.dataFlag;
			StateCoordinator.this.listener.setFlag(newValue);
			if (!newValue) {
				StateCoordinator.this.listener.setSecondFlag(true);
				StateCoordinator.this.listener.onDone();
			}
		}

		@Override
		public final void setSecondFlag(final boolean value) {

		}


		@Override
		public final void onDone() {

		}
	}

	final class ListenerC implements SyncListener {
		@Override
		public final void setFlag(final boolean value) {
			StateCoordinator.this.dataFlag = value;

			final boolean newValue = StateCoordinator.this.onstarFlag
					|| StateCoordinator.this.hotspotFlag
					|| StateCoordinator.this.dataFlag;
			StateCoordinator.this.listener.setFlag(newValue);
			if (!newValue) {
				StateCoordinator.this.listener.setSecondFlag(true);
				StateCoordinator.this.listener.onDone();
			}
		}

		@Override
		public final void setSecondFlag(final boolean value) {

		}

		@Override
		public final void onDone() {

		}
	}
}
