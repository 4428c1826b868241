/*
 * Wraps one command response; ScreenSyncController resets itself on receiving it.
 */
package unnamed;

public final class CommandEvent {
	public CommandResponse response;

	public CommandEvent(final CommandResponse response) {
		super();

		this.response = response;
	}
}
