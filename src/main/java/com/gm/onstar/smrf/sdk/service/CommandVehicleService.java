/*
 * Runs vehicle commands that arrive as start intents. Each intent's action names a CommandType2
 * constant, and a background thread turns it into work on the injected VehicleCommandManager. Most
 * actions wrap the smrfId extra in a command object and enqueue it on that manager. Unpair,
 * command-service start and welcome mode instead use the manager's vehicle lookup, stored records
 * and BLE manager directly. The manager has to be injected in onCreate before any intent is
 * handled, and onDestroy releases the subscriptions its BLE manager still holds.
 */
package com.gm.onstar.smrf.sdk.service;

import android.content.Intent;
import android.os.IBinder;

import com.gm.onstar.smrf.sdk.ble.data.BleDepartureScheduleTime;

import java.util.ArrayList;

import unnamed.AlertCommand;
import unnamed.DaggerBleServiceInjector;
import unnamed.CancelAlertCommand;
import unnamed.CancelRemoteStartCommand;
import unnamed.ChangeChargeLimitCommand;
import unnamed.ChangeChargeModeCommand;
import unnamed.ChangeDepartureScheduleCommand;
import unnamed.ChangePriorityChargeCommand;
import unnamed.ChargeNowCommand;
import unnamed.CommandService;
import unnamed.LockCommand;
import unnamed.RemoteStartCommand;
import unnamed.SaveDeviceNameCommand;
import unnamed.StopFastChargeCommand;
import unnamed.TextUtils2;
import unnamed.UnlockCommand;
import unnamed.UnpairCommand;
import unnamed.VehicleCommandManager;
import unnamed.BleScanResult;

public class CommandVehicleService extends BaseCommandVehicleService {
    /**
     * Filled by the injector in onCreate; every action in onStartCommand reads it, so it must be
     * set before the first start intent.
     */
    public VehicleCommandManager commandHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        DaggerBleServiceInjector.builder()
                .bleModule(DaggerBleServiceInjector.sdkModule)
                .build()
                .injectCommandService(this);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes both subscriptions if they exist and are still active. The null checks
        // cover a service destroyed before either subscription was ever created.
        CommandService commandService = commandHandler.bleManager;
        if (commandService.subscription != null && !commandService.subscription.isUnsubscribed()) {
            commandService.subscription.unsubscribe();
        }
        if (commandService.retrySubscription != null && !commandService.retrySubscription.isUnsubscribed()) {
            commandService.retrySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(final Intent startIntent, int flags, int startId) {
        if (startIntent != null) {
            // Each start intent gets its own thread, so two intents can be handled concurrently
            // against the same handler; this is why the command-service switch below synchronizes
            // on it.
            new Thread() {
                @Override
                public void run() {
                    Intent intent = startIntent;
                    VehicleCommandManager handler = commandHandler;
                    // The action must be the exact name of a CommandType2 constant; valueOf throws
                    // for any other string.
                    CommandType2 commandType = CommandType2.valueOf(intent.getAction());
                    String smrfId = intent.getStringExtra("SELECTED_SMRF_ID");

                    switch (commandType) {
                        case REMOTE_START:
                            handler.enqueueCommand(new RemoteStartCommand(smrfId, handler));
                            break;
                        case CANCEL_REMOTE_START:
                            handler.enqueueCommand(new CancelRemoteStartCommand(smrfId, handler));
                            break;
                        case ALERT:
                            handler.enqueueCommand(new AlertCommand(smrfId, handler));
                            break;
                        case CANCEL_ALERT:
                            handler.enqueueCommand(new CancelAlertCommand(smrfId, handler));
                            break;
                        case LOCK:
                            handler.enqueueCommand(new LockCommand(smrfId, handler));
                            break;
                        case UNLOCK:
                            handler.enqueueCommand(new UnlockCommand(smrfId, handler));
                            break;
                        case SAVE_DEVICE_NAME:
                            // The device name travels under the extra key "SAVE_DEVICE_NAME", the
                            // constant's own name.
                            String deviceName = intent.getStringExtra(CommandType2.SAVE_DEVICE_NAME.name());
                            handler.enqueueCommand(new SaveDeviceNameCommand(smrfId, deviceName, handler));
                            break;
                        case UN_PAIR:
                            BleScanResult vehicle2 = handler.findVehicle(smrfId);
                            // Called before the bonded check, so the handler is told of a
                            // disconnect whether or not a vehicle is found.
                            handler.onDisconnected();

                            // Only a vehicle that is both connectable and bonded gets an unpair
                            // command; the value in its mtu field is passed as the pairing index.
                            if (vehicle2 != null && vehicle2.connectable && vehicle2.bonded) {
                                int pairingIndex = vehicle2.mtu;
                                handler.enqueueCommand(new UnpairCommand(smrfId, pairingIndex, handler));
                            } else {
                                // Also reached when findVehicle found nothing, in which case
                                // vehicle2 is null here.
                                handler.removeVehicle(vehicle2);
                                handler.postClearEvent();
                            }
                            break;
                        case RESET_BLUETOOTH:
                            handler.bleManager.reset();
                            break;
                        case COMMAND_SERVICE:
                            String notificationTitle = intent.getStringExtra("SELECTED_VIN");
                            // The VIN extra becomes the session id even when smrfId is empty and
                            // no session is started.
                            handler.sessionId = notificationTitle;

                            if (!TextUtils2.isEmpty(smrfId)) {
                                // Locked so that concurrent start threads cannot both see a
                                // different current id and start two sessions at once.
                                synchronized (handler) {
                                // Compared ignoring case; a request for the vehicle already
                                // current does nothing, so repeating the same smrfId does not
                                // restart the session.
                                if (!smrfId.equalsIgnoreCase(handler.currentSmrfId)) {
                                    BleScanResult vehicle = handler.findVehicle(smrfId);

                                    if (vehicle != null) {
                                        // The id, name and handler are copied into bleCallbacks
                                        // before startCommandService, so callbacks from the new
                                        // session already see the vehicle they belong to.
                                        handler.currentSmrfId = vehicle.address;
                                        handler.bleCallbacks.smrfId = handler.currentSmrfId;
                                        handler.bleCallbacks.name = vehicle.name;
                                        handler.bleCallbacks.commandHandler = handler;

                                        handler.bleManager.startCommandService(vehicle, notificationTitle);
                                    }
                                }
                                }
                            }
                            break;
                        case STOP_COMMAND_SERVICE:
                            handler.onTimeout();
                            break;
                        case WELCOME_MODE:
                            boolean welcomeMode = intent.getBooleanExtra(CommandType2.WELCOME_MODE.name(), false);
                            BleScanResult vehicle3 = handler.findVehicle(smrfId);

                            if (vehicle3 != null) {
                                // Welcome mode is stored in the record's pairingRequired flag and
                                // persisted at once, so the choice survives later lookups.
                                vehicle3.pairingRequired = welcomeMode;
                                handler.vehicleStore.saveRecord(vehicle3);
                            }
                            break;
                        case CHANGE_CHARGE_MODE:
                            // A missing extra yields -1, which is passed to the command unchanged;
                            // the same default applies to the charge limit and priority charge
                            // extras below.
                            int chargeModeType = intent.getIntExtra("CHARGE_MODE_TYPE", -1);
                            handler.enqueueCommand(new ChangeChargeModeCommand(chargeModeType, smrfId, handler));
                            break;
                        case CHARGE_NOW:
                            handler.enqueueCommand(new ChargeNowCommand(smrfId, handler));
                            break;
                        case STOP_FAST_CHARGE:
                            handler.enqueueCommand(new StopFastChargeCommand(smrfId, handler));
                            break;
                        case CHANGE_CHARGE_LIMIT:
                            int chargeLimitType = intent.getIntExtra("CHARGE_LIMIT_PREFERENCE", -1);
                            handler.enqueueCommand(new ChangeChargeLimitCommand(chargeLimitType, smrfId, handler));
                            break;
                        case CHANGE_PRIORITY_CHARGE:
                            int priorityChargeStatus = intent.getIntExtra("PRIORITY_CHARGE_STATUS", -1);
                            handler.enqueueCommand(new ChangePriorityChargeCommand(priorityChargeStatus, smrfId, handler));
                            break;
                        case CHANGE_DEPARTURE_SCHEDULE:
                            ArrayList<BleDepartureScheduleTime> scheduleList = intent.getParcelableArrayListExtra("CHANGE_DEPARTURE_SCHEDULE");
                            // Each schedule entry becomes a separate command, enqueued in list
                            // order.
                            for (BleDepartureScheduleTime scheduleTime : scheduleList) {
                                handler.enqueueCommand(new ChangeDepartureScheduleCommand(scheduleTime, smrfId, handler));
                            }
                            break;
                    }
                }
            }.start();;
            // START_STICKY asks the system to recreate the service if it is killed; the intent
            // work itself is already handed to the thread above.
            return START_STICKY;
        }

        // A null intent, such as the one a sticky restart delivers, skips all command handling and
        // falls back to the default Service behavior.
        return super.onStartCommand(startIntent, flags, startId);
    }
}
