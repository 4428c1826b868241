/*
 * Builds BleRequests from a shared data service and launcher, and sends charge-mode and
 * priority-charge commands. Each send wraps the request in a typed command, registers that command
 * as the listener for its command type, and then starts the service with an intent that carries
 * the request's vehicle id and, as an extra, the payload's int value.
 */
package unnamed;

import android.content.Intent;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService;

public final class BleRequestFactory {
    private VehicleDataService accountData;
    private CommandServiceLauncher sender;

    public BleRequestFactory(VehicleDataService accountData, CommandServiceLauncher sender) {
        this.accountData = accountData;
        this.sender = sender;
    }

    public final void setChargeMode(BleResponseCallback callback, ChargeModeValue payload) {
        BleCommand command = new ChargeModeCommand(this.createRequest(callback, payload));
        ChargeModeValue request = (ChargeModeValue)command.request.payload;
        CommandServiceLauncher sender = command.request.sender;
        int mode = request.chargeMode;
        String smrfId = command.request.smrfId;
        // The command is registered before the service is started, so the listener is already in
        // place when the service runs.
        sender.registerCallback(BaseCommandVehicleService.CommandType2.CHANGE_CHARGE_MODE, command);
        Intent commandIntent = sender.buildCommandIntent(smrfId, BaseCommandVehicleService.CommandType2.CHANGE_CHARGE_MODE);
        commandIntent.putExtra("CHARGE_MODE_TYPE", mode);
        sender.startService(commandIntent);
    }

    /**
     * Follows the same steps as setChargeMode, with the priority status sent as the extra.
     */
    public final void setPriorityCharge(BleResponseCallback callback, PriorityChargeValue payload) {
        BleCommand command = new PriorityChargeCommand(this.createRequest(callback, payload));
        PriorityChargeValue request = (PriorityChargeValue)command.request.payload;
        CommandServiceLauncher sender = command.request.sender;
        int priorityStatus = request.priorityStatus;
        String smrfId = command.request.smrfId;
        sender.registerCallback(BaseCommandVehicleService.CommandType2.CHANGE_PRIORITY_CHARGE, command);
        Intent commandIntent = sender.buildCommandIntent(smrfId, BaseCommandVehicleService.CommandType2.CHANGE_PRIORITY_CHARGE);
        commandIntent.putExtra("PRIORITY_CHARGE_STATUS", priorityStatus);
        sender.startService(commandIntent);
    }

    /**
     * The selected vehicle is read at this moment, so a request built before a vehicle change
     * keeps the old id and VIN.
     */
    public final <T> BleRequest<T> createRequest(BleResponseCallback callback, T payload) {
        return new BleRequest<>(this.sender, callback, this.accountData, payload);
    }
}
