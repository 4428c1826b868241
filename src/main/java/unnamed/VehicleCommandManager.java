/*
 * Runs BLE commands for the vehicle named by currentSmrfId through a first-in-first-out queue.
 * enqueueCommand appends a command, and dispatchNext sends the head only while no command is in
 * flight, after recording it as in progress. Replies come back through onDataReceivedWithStatus
 * for success or onDataSent for failure; each cancels the send timeout, records timing and
 * metrics, records the status that dequeues the command, and dispatches the next one. recordStatus
 * posts a RefHolder status event, except for some back-to-back departure commands. An unpair
 * reply, a timeout or a matching status code tears down the session, the stored record and the
 * bond.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;
import com.gm.onstar.smrf.sdk.service.CommandVehicleService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.BleProtocol.BleProtocolType;
import de.greenrobot.event.EventBus;

public class VehicleCommandManager implements VehicleCommandListener, PairingCallback, BleSessionListener, BleErrorHandler {
    private static final String TAG = "cml";
    private static final PendingStatus successStatus = PendingStatus.success;
    private static final PendingStatus failureStatus = PendingStatus.failure;
    private static final PendingStatus inProgressStatus = PendingStatus.inProgress;

    /**
     * Holds per-smrfId session records; recordCommandTime appends reply times to them and
     * dispatchCommand checks them before sending a SessionCommand.
     */
    private BleSessionManager lockService;
    private CommandQueue commandQueue;
    private final BluetoothSupport bluetoothHelper;
    private final EventBus eventBus;
    private final Context context;
    /**
     * Set by dispatchCommand and cleared when a final status is recorded or the vehicle is
     * cleared; dispatchNext sends only while it is false, so only one command is outstanding at a
     * time.
     */
    private boolean commandInFlight = false;
    /**
     * The command service; onTimeout also reaches the connection manager through its bleManager
     * field.
     */
    public final CommandService bleManager;
    public final BleCommandSender bleCallbacks;
    public final BleConnectionManager connectionRegistry;
    public final BleRequestStore vehicleStore;
    /**
     * Copied into every metrics message by sendMetrics.
     */
    public String sessionId;
    /**
     * The key used by every findVehicle call in this class; clearVehicle sets it to null.
     */
    public String currentSmrfId;

    public VehicleCommandManager(
            Context ctx,
            EventBus org,
            BleRequestStore repo,
            CommandService bleService,
            BleConnectionManager gateway,
            BleCommandSender bleSender,
            BluetoothSupport bh,
            BleSessionManager sessMgr) {

        context = ctx;
        eventBus = org;
        vehicleStore = repo;
        bleManager = bleService;
        connectionRegistry = gateway;
        bleCallbacks = bleSender;
        bluetoothHelper = bh;
        lockService = sessMgr;

        // Makes this manager both the connection callback and the error handler of the command
        // service.
        bleManager.connection = this;
        bleManager.errorHandler = this;

        // Creates the empty queue used from here on; finishSession later replaces it with a fresh
        // one.
        if (commandQueue == null){
            commandQueue = new CommandQueue();
        }

        connectionRegistry.initialize(this);
    }

    /**
     * ****************************************************************************
     * ***                       EBUS LOGIC                                     ***
     * ****************************************************************************
     */

    // Pairing Callback functions

    @Override
    public final void onPairingResponse(BleGeneralError errorDetail) {
        GeneralErrorWrapper signal = RequestFactory.createGeneralErrorWrapper(errorDetail);
        if (eventBus != null)
            eventBus.post(signal);
    }

    @Override
    public final void onPairingFailure(BlePairingError pairingError) {
        SourceWrapper signal = RequestFactory.createSourceWrapper(pairingError);
        if (eventBus != null)
            eventBus.post(signal);
    }

    @Override
    public final void onCryptoError(BleCryptoError cryptoError) {
        RecordWrapper signal = RequestFactory.createRecordWrapper(cryptoError);
        if (eventBus != null)
            eventBus.post(signal);
    }

    @Override
    public final void onPairingRequest(PowerState state) {
        TargetHolder signal = new TargetHolder(state);
        if (eventBus != null)
            eventBus.post(signal);
    }


    /**
     * ****************************************************************************
     * ***                       BLE LOGIC                                      ***
     * ****************************************************************************
     */

    @Override
    public final void onConnected() {
        // Queue a session command for the current vehicle.
        enqueueCommand(new SessionCommand(currentSmrfId, this));
    }

    @Override
    public final void onDataReceivedWithStatus(BleRemoteDevice command, BleProtocolType protoBuf) {
        // Cancels the pending send timeout before handling the reply.
        bleManager.cancelTimeout();

        BleProtocol proto = protoBuf.build();

        // Only a SessionCommand reply is timed; other commands pass through unchanged.
        recordCommandTime(command, proto);

        new StringBuilder().append(command.getClass().getName()).append(" Success!");
        sendMetrics(protoBuf);

        // An unpair reply ends the whole session instead of advancing the queue. Other commands
        // are recorded as successful, which removes them, and the next command is then sent.
        if (isUnpairCommand(command))
            finishSession();
        else {
            recordStatus(command, successStatus);
            commandQueue.dispatchNext(command);
        }
    }

    /**
     * For a SessionCommand whose smrfId has a session, appends the reply's responseTime and first
     * drops the oldest entry when isFull reports the list full, keeping a rolling window of recent
     * times.
     */
    private void recordCommandTime(BleRemoteDevice command, BleProtocol proto) {
        // Record the time used to create session command
        if (command instanceof SessionCommand) {
            String smrfId = proto.smrfId;
            long timestamp = proto.responseTime;

            if (lockService.hasSession(smrfId)) {
                SessionTimes lockTimer = lockService.sessions.get(smrfId);

                if (lockTimer.isFull() && !lockTimer.timestamps.isEmpty())
                    lockTimer.timestamps.remove(0);
                lockTimer.timestamps.add(timestamp);
            }
        }
    }

    @Override
    public final void onSessionError(String returnValue) {
        // Stores the returned string as the deviceId of the current vehicle record and saves it;
        // does nothing if no record exists.
        BleScanResult bleVehicle = findVehicle(currentSmrfId);
        if (bleVehicle != null) setVehicleId(returnValue, bleVehicle);
    }

    private void setVehicleId(String returnValue, BleScanResult bleVehicle) {
        bleVehicle.deviceId = returnValue;
        vehicleStore.saveRecord(bleVehicle);
    }

    @Override
    public final void onDataSent(BleRemoteDevice command, int reason, BleProtocolType protoBuf) {
        bleManager.cancelTimeout();

        recordCommandTime(command, protoBuf.build());
        new StringBuilder().append(command.getClass().getName()).append(" Failed: ").append(reason);
        sendMetrics(protoBuf);
        if (isUnpairCommand(command)) finishSession();
        else {
            recordStatus(command, failureStatus);
            commandQueue.dispatchNext(command);
        }
    }

    @Override
    public final void onDisconnected() {
        // Each pass removes at least the head: a departure head goes together with any departure
        // commands right behind it, and any other head goes through the final dequeue in
        // recordStatus, so the loop ends with an empty queue.
        while (commandQueue.queue.size() > 0)
            recordStatus(commandQueue.peek(), failureStatus);
    }

    @Override
    public final void onDataReceived(BleRemoteDevice command) {
        // Sends the given command right away, after cancelling the timeout.
        bleManager.cancelTimeout();
        dispatchCommand(command);
    }

    @Override
    public final void onReady() {
        // Stops the service and fails the queue through onTimeout, then deletes the stored record
        // and forgets the current vehicle.
        onTimeout();
        clearVehicle(findVehicle(currentSmrfId));
    }

    /**
     * ****************************************************************************
     * ***                   HELPER FUNCTIONS                                   ***
     * ****************************************************************************
     */


    private static boolean isUnpairCommand(BleRemoteDevice command) {
        return CommandType2.UN_PAIR == command.getType();
    }

    /**
     * Order: removeVehicle disconnects, removes the bond and clears the record; onDisconnected
     * fails anything still queued; a sticky VehicleSwitchEvent is posted; and a fresh queue
     * replaces the old one.
     */
    private void finishSession() {
        removeVehicle(findVehicle(currentSmrfId));
        onDisconnected();
        postClearEvent();
        commandQueue = new CommandQueue();
    }

    /**
     * Expects command to be the queue head. When a departure command fails, it is removed together
     * with every departure command directly behind it.
     */
    private void recordStatus(BleRemoteDevice command, PendingStatus status) {
        if (status == failureStatus && isDepartureCommand(command))
            while (isDepartureCommand(commandQueue.peek())) // clear the queue of departure commands if there was an error
                commandQueue.dequeue();


        // There is a case where we don't want a command to generate an event, which is the case in departure commands
        // When a departure command is added to the queue and another one is already present only one of those will send an event
        boolean shouldGenerateStatus = status == inProgressStatus || !(commandQueue.queue.size() > 1 && isDepartureCommand(commandQueue.queue.get(0)) && isDepartureCommand(commandQueue.queue.get(1)));
        // Example: a success with queue [departure, departure, X] posts no event, while
        // [departure, X] does; in-progress statuses always post.
        if (shouldGenerateStatus) {
            // The event copies the service UUID, address and name of the record stored for
            // currentSmrfId, when there is one.
            BleScanResult bleVehicle = findVehicle(currentSmrfId);

            // Start and end times are both taken at the moment of posting, not when the command
            // was sent.
            RefSource commandEvent = new RefSource();
            commandEvent.commandType = command.getType();
            commandEvent.startTime = System.currentTimeMillis();
            commandEvent.status = status;
            commandEvent.endTime = System.currentTimeMillis();
            if (bleVehicle != null) {
                commandEvent.serviceUuid = bleVehicle.serviceUuid;
                commandEvent.address = bleVehicle.address;
                commandEvent.name = bleVehicle.name;
            }
            RefHolder statusEvent = new RefHolder(commandEvent);

            eventBus.post(statusEvent);
            new StringBuilder("Posting vehicle command event: ").append(statusEvent).append(":").append(statusEvent.ref.commandType).append("\n    with status: ").append(status);
        }

        // Take the pending command off the queue
        if (status != inProgressStatus) {
            // A failed departure command was already removed by the loop at the top, so dequeueing
            // again here would drop the next, unrelated command.
            if (!(status == failureStatus && isDepartureCommand(command)))
                commandQueue.dequeue();
            // Clearing the flag lets the next dispatchNext send.
            commandInFlight = false;
        }
    }

    private static boolean isDepartureCommand(BleRemoteDevice command) {
        // Accepts null, so it can test the result of peek on an empty queue.
        return command != null && command.getType() == CommandType2.CHANGE_DEPARTURE_SCHEDULE;
    }

    /**
     * Stops the service through onTimeout and resets the command service. It then removes the bond
     * of every bonded device whose address matches the record's name field, ignoring case, and
     * finally clears the record through clearVehicle.
     */
    public final void removeVehicle(BleScanResult vehicle) {
        // Disconnect and remove all of the messages
        onTimeout();
        bleManager.reset();

        if (vehicle != null) {
            new StringBuilder("removeVehicleFromSettings: bleVehicle ").append(vehicle.address);

            String pairedVehicleAddress = vehicle.name;
            Set<BluetoothDevice> bluetoothDeviceSet = bluetoothHelper.getAdapter().getBondedDevices();

            if (bluetoothDeviceSet != null)
                for (BluetoothDevice device : bluetoothDeviceSet) {
                    if (device.getAddress().equalsIgnoreCase(pairedVehicleAddress)) {  // Get BluetoothDevice of selected vehicle
                        try {
                            new StringBuilder("=============================> Removing device: ").append(device.getName());
                            // removeBond is reached through reflection, and any exception from the
                            // lookup or the call is caught, so a failed unbond does not stop the
                            // cleanup that follows.
                            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
                            m.invoke(device, (Object[]) null);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
        }
        clearVehicle(vehicle);
    }

    @Override
    public final void onTimeout() {
        //Disconnect and remove all of the messages
        BleConnectionManager peripheral = bleManager.bleManager;
        // The connection manager's service info is reset only when its bleAddress equals this
        // fixed identifier, ignoring case.
        if (peripheral.serviceInfo != null && "DC70062C-41BF-4EDA-934A-9790AD3F87CE".equalsIgnoreCase(peripheral.serviceInfo.bleAddress))
            peripheral.resetServiceInfo();

        Intent intent = new Intent(context, CommandVehicleService.class);
        // Queued commands are failed before the command service is stopped.
        onDisconnected();
        context.stopService(intent);
    }

    /**
     * Deletes the stored records by address when a vehicle is given, forgets the current id, fails
     * the queue and clears the in-flight flag so that a later enqueueCommand can send.
     */
    private void clearVehicle(BleScanResult vehicle) {
        if (vehicle != null) vehicleStore.deleteRecords(vehicle.address);

        currentSmrfId = null;

        onDisconnected();
        commandInFlight = false;
    }

    private void dispatchCommand(BleRemoteDevice command) {
        // A session command is skipped when the vehicle has no session
        boolean skipCommand = command instanceof SessionCommand && !lockService.hasSession(currentSmrfId);
        // The skipped command is dequeued without a status event, and the new head is tried;
        // passing null means no departure spacing applies.
        if (skipCommand) {
            commandQueue.dequeue();
            commandQueue.dispatchNext(null);
            return;
        }
        // Set before sending, so any dispatchNext call during or after sendCommand waits until a
        // final status clears it.
        commandInFlight = true;
        bleManager.sendCommand(command, findVehicle(currentSmrfId), 8000);
    }

    public final void enqueueCommand(BleRemoteDevice command) {
        // Locks on the manager so that appending and dispatching happen together with respect to
        // other enqueueCommand calls.
        synchronized (this) {
            commandQueue.queue.add(command);
            commandQueue.dispatchNext(null);
        }
    }

    public final BleScanResult findVehicle(String smrfId) {
        // Every vehicle lookup in this class goes through here and uses the column name smrfId.
        return vehicleStore.loadRecord("smrfId", smrfId);
    }

    @Override
    public final void onStatusCode(int statusCode) {
        BleScanResult bleVehicle = findVehicle(currentSmrfId);

        if (bleVehicle != null) {
            // When the code equals the record's mtu field or 254, posts the sticky clear event,
            // removes the vehicle and fails anything still queued.
            if (statusCode == bleVehicle.mtu || statusCode == 254) {
                postClearEvent();
                removeVehicle(bleVehicle);
                onDisconnected();
            }
        }
    }

    public final void postClearEvent() {
        eventBus.postSticky(new VehicleSwitchEvent());
    }

    @Override
    public final <T> void onResult(CommandResult<T> commandResult) {
        // Only the queue head is considered. The result is applied when the head is a
        // ValueCommand, its type is listed in the result's types and it accepts the value; only
        // then is the timeout cancelled. Otherwise the result is ignored.
        BleRemoteDevice vehicleCommand = commandQueue.peek();

        if (vehicleCommand instanceof ValueCommand) {
            final ValueCommand<T> queueCommand = (ValueCommand<T>) vehicleCommand;
            T data = commandResult.value;
            CommandType2 commandType = vehicleCommand.getType();

            boolean containsType = false;
            for (CommandType2 type : commandResult.types) {
                if (type == commandType) {
                    containsType = true;
                    break;
                }
            }

            if (containsType && queueCommand.accepts(data)) {
                bleManager.cancelTimeout();

                queueCommand.apply(data);
            }
        }
    }

    @Override
    public final void onStatusMessage(int statusCode, String value) {
        // When the code equals the record's mtu field, the value is saved as the deviceId and
        // announced in a NameHolder event.
        BleScanResult bleVehicle = findVehicle(currentSmrfId);

        if (bleVehicle != null)
            if (statusCode == bleVehicle.mtu) {
                setVehicleId(value, bleVehicle);
                eventBus.post(new NameHolder(value));
            }
    }

    private void sendMetrics(BleProtocolType protoBuf) {
        // The session id is set before build so that the built message carries the current
        // session; the message is queued with a poster keyed by its smrfId.
        protoBuf.sessionId = sessionId; // Update it to current session id

        BleProtocol proto = protoBuf.build(); // Create the message and enqueue it
        vehicleStore.enqueueRequest(proto, new BleLogMetricPoster(proto.smrfId, eventBus));
    }


    /**
     * ****************************************************************************
     * ***                   INNER TYPES                                        ***
     * ****************************************************************************
     */

    final class CommandQueue {
        /**
         * Each list call is synchronized on its own; index 0 is the head.
         */
        List<BleRemoteDevice> queue = Collections.synchronizedList(new ArrayList<BleRemoteDevice>());

        final void dequeue() {
            // Does nothing when the queue is empty.
            if (!queue.isEmpty()) queue.remove(0);
        }

        /**
         * command is the one that just finished, or null, and is used only to decide departure
         * spacing. The result is true only when a new command was sent.
         */
        final boolean dispatchNext(BleRemoteDevice command) {
            if (!commandInFlight) {
                BleRemoteDevice pendingCommand = peek();

                if (pendingCommand != null) {
                    // Space out consecutive departure schedule commands when off the main thread
                    boolean isIntervalNeeded = Looper.myLooper() != Looper.getMainLooper() && isDepartureCommand(command) && isDepartureCommand(pendingCommand);
                    if (isIntervalNeeded)
                        SystemClock.sleep(5000);

                    // Recording the in-progress status posts an event but leaves the command at
                    // the head until a final status arrives.
                    recordStatus(pendingCommand, inProgressStatus);
                    dispatchCommand(pendingCommand);
                    return true;
                }
            }
            return false;
        }

        final BleRemoteDevice peek() {
            // Returns the head without removing it, or null when the queue is empty.
            if (!queue.isEmpty()) return queue.get(0);

            return null;
        }
    }
}
