package unnamed;

import android.content.Intent;

import com.gm.gemini.model.ChargeMode;
import com.gm.gemini.model.DepartureTime;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The vehicle facade: sends the remote commands of the selected vehicle to the OnStar service, or
 * over Bluetooth through the command service when the phone is the vehicle's bonded primary key,
 * and reads the vehicle and its requests from the local store.
 */
public final class ChargeRateSettingsImpl implements ChargeRateSettings {
    private final CommandServiceLauncher vehicleConnector;
    private final AccountManager vehicleRepository;
    private final SmrfVehicleQuery smrfQuery;
    private final VehicleServiceLauncher onStar;
    private final RequestHandler keypassResults;

    public ChargeRateSettingsImpl(CommandServiceLauncher vehicleConnector, AccountManager vehicleRepository, VehicleServiceLauncher onStar, EventBus eventBus) {
        this.vehicleConnector = vehicleConnector;
        this.vehicleRepository = vehicleRepository;
        this.onStar = onStar;
        this.keypassResults = new RequestHandler(vehicleRepository, eventBus);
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
        sendCommand(CommandType2.CHANGE_PRIORITY_CHARGE, "setPriorityCharging", "PRIORITY_CHARGE_STATUS", priorityCharging ? 1 : 0);
    }

    /**
     * The mode goes as its position in ChargeMode.
     */
    @Override
    public void sendChargeMode(ChargeMode chargeMode) {
        sendCommand(CommandType2.CHANGE_CHARGE_MODE, "setChargingProfile", "CHARGE_MODE_TYPE", chargeMode.ordinal());
    }

    /**
     * Sends the mode, then the priority charging.
     */
    @Override
    public void sendChargeSettings(ChargeMode chargeMode, boolean priorityCharging) {
        sendChargeMode(chargeMode);
        sendPriorityCharging(priorityCharging);
    }

    /**
     * The OnStar service sets the level, sent by its name.
     */
    @Override
    public void sendChargerPowerLevel(ChargeReductionLevel level) {
        Intent intent = onStar.createIntent(MyGMVehicleService.Action.VEHICLE_REQUEST);
        intent.putExtra(IntentExtra.COMMAND.name(), "setChargerPowerLevel");
        intent.putExtra("CHARGER_POWER_LEVEL", level.name());
        onStar.startIntent(intent);
    }

    /**
     * The OnStar service keeps the weekly schedule: each day's time goes under the day's name; days
     * without a time are left out.
     */
    @Override
    public void sendDepartureTimes(List<DepartureTime> departureTimes) {
        Intent intent = onStar.createIntent(MyGMVehicleService.Action.VEHICLE_REQUEST);
        intent.putExtra(IntentExtra.COMMAND.name(), "setCommuteSchedule");
        for (DepartureTime departureTime : departureTimes) {
            if (departureTime.timeOfDay != null && departureTime.timeOfDay.matches("\\d{1,2}:\\d{2}")) {
                intent.putExtra(departureTime.dayOfWeek.name(), departureTime.timeOfDay);
            }
        }
        onStar.startIntent(intent);
    }

    @Override
    public void requestChargeNow() {
        sendRemoteCommand(CommandType2.CHARGE_NOW, "chargeOverride");
    }

    @Override
    public void requestStopFastCharge() {
        sendRemoteCommand(CommandType2.STOP_FAST_CHARGE, "stopFastCharge");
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
        sendRemoteCommand(CommandType2.LOCK, "lockDoor");
    }

    @Override
    public void unlockDoor() {
        sendRemoteCommand(CommandType2.UNLOCK, "unlockDoor");
    }

    @Override
    public void startEngine() {
        sendRemoteCommand(CommandType2.REMOTE_START, "start");
    }

    @Override
    public void cancelStart() {
        sendRemoteCommand(CommandType2.CANCEL_REMOTE_START, "cancelStart");
    }

    @Override
    public void triggerAlert() {
        sendRemoteCommand(CommandType2.ALERT, "alert");
    }

    @Override
    public void cancelAlert() {
        sendRemoteCommand(CommandType2.CANCEL_ALERT, "cancelAlert");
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

    /**
     * Over Bluetooth when the phone is the bonded primary key of the selected vehicle, with each
     * result kept as a keypass request; otherwise the OnStar service runs the command as a vehicle
     * request.
     */
    private void sendRemoteCommand(CommandType2 type, String command) {
        String smrfId = getSmrfId();
        if (smrfQuery.isPrimary(smrfId) && smrfQuery.isQueued(smrfId)) {
            vehicleConnector.registerCallback(type, new BleCommandTwo(new BleRequest<>(vehicleConnector, keypassResults, vehicleRepository, null)));
            vehicleConnector.sendCommand(smrfId, type);
            return;
        }
        Intent intent = onStar.createIntent(MyGMVehicleService.Action.VEHICLE_REQUEST);
        intent.putExtra(IntentExtra.COMMAND.name(), command);
        onStar.startIntent(intent);
    }

    /**
     * Over Bluetooth while the phone is bonded to the selected vehicle; otherwise the OnStar
     * service runs the command, with the value under the same name.
     */
    private void sendCommand(CommandType2 type, String command, String extraName, int value) {
        if (!isCommandAllowed()) {
            Intent intent = onStar.createIntent(MyGMVehicleService.Action.VEHICLE_REQUEST);
            intent.putExtra(IntentExtra.COMMAND.name(), command);
            intent.putExtra(extraName, value);
            onStar.startIntent(intent);
            return;
        }
        Intent intent = vehicleConnector.buildCommandIntent(getSmrfId(), type);
        intent.putExtra(extraName, value);
        vehicleConnector.startService(intent);
    }
}
