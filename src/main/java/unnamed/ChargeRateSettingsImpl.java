package unnamed;

import android.content.Intent;

import com.gm.gemini.model.ChargeMode;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

/**
 * The vehicle facade: sends the remote commands of the selected vehicle over Bluetooth through
 * the command service, and reads the vehicle and its requests from the local store.
 */
public final class ChargeRateSettingsImpl implements ChargeRateSettings {
    private final CommandServiceLauncher vehicleConnector;
    private final AccountManager vehicleRepository;
    private final SmrfVehicleQuery smrfQuery;

    public ChargeRateSettingsImpl(CommandServiceLauncher vehicleConnector, AccountManager vehicleRepository) {
        this.vehicleConnector = vehicleConnector;
        this.vehicleRepository = vehicleRepository;
        this.smrfQuery = new SmrfVehicleQuery();
    }

    private String getSmrfId() {
        Vehicle vehicle = vehicleRepository.getCurrentVehicle();
        return vehicle == null ? null : vehicle.getSmrfId();
    }

    /**
     * True when the phone holds a pairing key for the selected vehicle.
     */
    @Override
    public boolean isAvailable() {
        return smrfQuery.hasPairingKey(getSmrfId());
    }

    /**
     * True while the phone is bonded to the selected vehicle, so commands can be sent to it.
     */
    @Override
    public boolean isCommandAllowed() {
        return isAvailable() && smrfQuery.isQueued(getSmrfId());
    }

    /**
     * True while a charge mode or priority charging change of the selected vehicle is still being
     * requested or in progress.
     */
    @Override
    public boolean hasPendingChange() {
        Vehicle vehicle = vehicleRepository.getCurrentVehicle();
        if (vehicle == null) {
            return false;
        }
        for (VehicleRequest request : vehicleRepository.getPendingRequests(vehicle)) {
            if ("setChargingProfile".equalsIgnoreCase(request.getRequestType())
                    || "setPriorityCharging".equalsIgnoreCase(request.getRequestType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Priority charging goes as 1 (on) or 0 (off).
     */
    @Override
    public void sendPriorityCharging(boolean priorityCharging) {
        sendCommand(CommandType2.CHANGE_PRIORITY_CHARGE, "PRIORITY_CHARGE_STATUS", priorityCharging ? 1 : 0);
    }

    /**
     * The mode goes as its position in ChargeMode.
     */
    @Override
    public void sendChargeMode(ChargeMode chargeMode) {
        sendCommand(CommandType2.CHANGE_CHARGE_MODE, "CHARGE_MODE_TYPE", chargeMode.ordinal());
    }

    /**
     * Sends the mode, then the priority charging.
     */
    @Override
    public void sendChargeSettings(ChargeMode chargeMode, boolean priorityCharging) {
        sendChargeMode(chargeMode);
        sendPriorityCharging(priorityCharging);
    }

    @Override
    public void requestChargeNow() {
        vehicleConnector.sendCommand(getSmrfId(), CommandType2.CHARGE_NOW);
    }

    @Override
    public void requestStopFastCharge() {
        vehicleConnector.sendCommand(getSmrfId(), CommandType2.STOP_FAST_CHARGE);
    }

    /**
     * Starts the command service for the selected vehicle, so that the next command finds it
     * connected. Nothing is started without a selected vehicle.
     */
    @Override
    public void prepareCommand() {
        Vehicle vehicle = vehicleRepository.getCurrentVehicle();
        if (vehicle != null) {
            vehicleConnector.sendCommandWithVin(vehicle.getSmrfId(), vehicle.getVin());
        }
    }

    @Override
    public void lockDoor() {
        vehicleConnector.sendCommand(getSmrfId(), CommandType2.LOCK);
    }

    @Override
    public void unlockDoor() {
        vehicleConnector.sendCommand(getSmrfId(), CommandType2.UNLOCK);
    }

    @Override
    public void startEngine() {
        vehicleConnector.sendCommand(getSmrfId(), CommandType2.REMOTE_START);
    }

    @Override
    public void cancelStart() {
        vehicleConnector.sendCommand(getSmrfId(), CommandType2.CANCEL_REMOTE_START);
    }

    @Override
    public void triggerAlert() {
        vehicleConnector.sendCommand(getSmrfId(), CommandType2.ALERT);
    }

    @Override
    public void cancelAlert() {
        vehicleConnector.sendCommand(getSmrfId(), CommandType2.CANCEL_ALERT);
    }

    /**
     * Reads the selected vehicle anew from the store and starts its command service.
     */
    @Override
    public void refresh() {
        vehicleRepository.clearCachedVehicle();
        prepareCommand();
    }

    /**
     * Stops the command service.
     */
    @Override
    public void reset() {
        vehicleConnector.stopCommandService();
    }

    private void sendCommand(CommandType2 type, String extraName, int value) {
        Intent intent = vehicleConnector.buildCommandIntent(getSmrfId(), type);
        intent.putExtra(extraName, value);
        vehicleConnector.startService(intent);
    }
}
