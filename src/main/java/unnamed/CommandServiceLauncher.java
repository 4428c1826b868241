/*
 * Builds explicit Intents for CommandVehicleService and starts that service through the Context.
 * Each Intent's action is a CommandType2 name, and the selected SMRF id travels as an extra.
 * registerCallback writes into the dispatcher's pendingCallbacks, so a later result event of the
 * same type reaches that handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService;
import com.gm.onstar.smrf.sdk.service.CommandVehicleService;

public final class CommandServiceLauncher {
	private final Context context;
	private final CommandEventDispatcher dispatcher;

	public CommandServiceLauncher(
			final Context context,
			final CommandEventDispatcher dispatcher) {
		this.context = context;
		this.dispatcher = dispatcher;
	}

	/**
	 * Same as sendCommand with COMMAND_SERVICE, plus the VIN under the SELECTED_VIN extra.
	 */
	public final void sendCommandWithVin(final String smrfId, final String vin) {
		Intent intent = buildCommandIntent(smrfId, BaseCommandVehicleService.CommandType2.COMMAND_SERVICE);
		intent.putExtra("SELECTED_VIN", vin);
		startService(intent);
	}

	public final void sendUnpairCommand(final String smrfId) {
		this.sendCommand(smrfId, BaseCommandVehicleService.CommandType2.UN_PAIR);
	}

	/**
	 * Unlike the other senders, this Intent carries no SMRF id extra; only the
	 * STOP_COMMAND_SERVICE action is set.
	 */
	public final void stopCommandService() {
		final Intent intent = new Intent(this.context, CommandVehicleService.class);
		intent.setAction(BaseCommandVehicleService.CommandType2.STOP_COMMAND_SERVICE.name());
		this.startService(intent);
	}

	public final void sendCommand(final String smrfId, final BaseCommandVehicleService.CommandType2 type) {
		startService(buildCommandIntent(smrfId, type));
	}

	public final Intent buildCommandIntent(final String smrfId, final BaseCommandVehicleService.CommandType2 type) {
		Intent intent = new Intent(context, CommandVehicleService.class);
		intent.setAction(type.name());
		intent.putExtra("SELECTED_SMRF_ID", smrfId);
		return intent;
	}

	public final void startService(final Intent intent) {
		context.startService(intent);
	}

	/**
	 * A later registration for the same type replaces the earlier handler.
	 */
	public final void registerCallback(final BaseCommandVehicleService.CommandType2 type, final CommandResultHandler handler) {
		this.dispatcher.pendingCallbacks.put(type, handler);
	}
}
