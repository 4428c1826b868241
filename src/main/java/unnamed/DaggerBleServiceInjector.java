/*
 * Builds and wires the BLE vehicle SDK's objects from one BleModule. The builder checks that the
 * module is set. The constructor then creates the Bluetooth support, request store, connection
 * manager, command sender and session manager once. The inject methods hand those same instances
 * to the scan, pair and command services and to two helper sessions. The callback holder is
 * created by whichever component is built first and reused by every later one. Injecting a command
 * service links the sender back to the handler it creates, so the two refer to each other from
 * then on.
 */
package unnamed;

import android.content.Context;

import com.gm.onstar.smrf.sdk.service.CommandVehicleService;
import com.gm.onstar.smrf.sdk.service.PairVehicleService;
import com.gm.onstar.smrf.sdk.service.ScanVehicleService;

import de.greenrobot.event.EventBus;

/**
 * The BLE SDK's component: one instance of each SDK object per built component, shared by the
 * objects it injects. The config store is the process-wide one from BleModule, and the metric
 * holder is shared by all components.
 */
public final class DaggerBleServiceInjector implements BleServiceInjector {
    /** The SDK's module, set once by the app when it starts the BLE SDK. */
    public static BleModule sdkModule;
    /** The metric of the running transaction, shared by the services so a pairing reports the scan's metric. */
    private static CallbackHolder sharedCallbackHolder;

    private final BleModule module;
    private final BluetoothSupport bluetoothSupport;
    private final BleRequestStore requestStore;
    private final BleConnectionManager connectionManager;
    private final BleCommandSender commandSender;
    private final CallbackHolder callbackHolder;
    private final BleSessionManager sessionManager;

    private DaggerBleServiceInjector(Builder builder) {
        this.module = builder.bleModule;
        // Created first because the pairing session inside the connection manager needs this same
        // instance; the command, pair and scan handlers and the scan session receive it too.
        this.bluetoothSupport = new BluetoothSupport(module.context);
        this.requestStore = new BleRequestStore(module.context);
        this.connectionManager = BleModule.provideConnectionManager(
                new PairingOperationsDelegate(new PairingSession(bluetoothSupport, module.context)));
        // Reads the module's configStore field directly, while getConfigStore and the pair and
        // scan wiring go through BleModule.provideConfigStore().
        this.commandSender = new BleCommandSender(module.configStore, BleModule.provideUtilities());
        // Lazy creation under the class lock: the first component built makes the holder, and any
        // later component, even one built on another thread, reuses it instead of making a second
        // one.
        synchronized (DaggerBleServiceInjector.class) {
            if (sharedCallbackHolder == null) {
                sharedCallbackHolder = BleModule.provideCallbackHolder();
            }
        }
        this.callbackHolder = sharedCallbackHolder;
        this.sessionManager = BleModule.provideSessionManager();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Context getContext() {
        return module.context;
    }

    @Override
    public EventBus getExecutor() {
        return module.scheduler;
    }

    @Override
    public BleRequestStore getScanner() {
        return requestStore;
    }

    @Override
    public CommandEventDispatcher getPairingRepository() {
        return module.pairingHelper;
    }

    @Override
    public BleConnectionManager getConnectionManager() {
        return connectionManager;
    }

    @Override
    public BleCommandSender getCommandSender() {
        return commandSender;
    }

    @Override
    public BleConfigStore getConfigStore() {
        // Calls the provider each time instead of keeping a field in this component.
        return BleModule.provideConfigStore();
    }

    @Override
    public CallbackHolder getCallbackHolder() {
        return callbackHolder;
    }

    @Override
    public CommandServiceLauncher getCommandHandler() {
        // A new launcher on every call; nothing is cached.
        return new CommandServiceLauncher(module.context, module.pairingHelper);
    }

    @Override
    public BleSessionManager getSessionManager() {
        return sessionManager;
    }

    @Override
    public void injectCommandService(CommandVehicleService launcher) {
        // A fresh CommandService for each injection, built over the component's shared connection
        // manager, request store, sender and session manager with new cipher, key factory and
        // payload objects.
        CommandService commandService = new CommandService(connectionManager, requestStore, commandSender,
                module.scheduler, new AesCipher(), new SessionKeyFactory(), new PairingPayload(), sessionManager);
        launcher.commandHandler = new VehicleCommandManager(module.context, module.scheduler, requestStore,
                commandService, connectionManager, commandSender, bluetoothSupport, sessionManager);
        // Overwrites the sender's handler, so after several injections the shared sender points at
        // the handler of the most recently injected service.
        commandSender.commandHandler = launcher.commandHandler;
    }

    @Override
    public void injectPairService(PairVehicleService launcher) {
        // Each injection makes a new pairing manager, but the connection manager and callback
        // holder are the component's shared instances, the same ones the scan handler gets.
        launcher.pairingHandler = new VehiclePairingManager(module.context, module.scheduler, requestStore,
                connectionManager, new VehiclePairingSession(connectionManager), getConfigStore(),
                bluetoothSupport, callbackHolder);
    }

    @Override
    public void injectScanService(ScanVehicleService launcher) {
        launcher.scanHandler = new BlePeripheralManager(module.context, module.scheduler,
                new PairingSubscriber(connectionManager, bluetoothSupport, getConfigStore()),
                connectionManager, callbackHolder);
    }

    @Override
    public void injectDeviceSession(PairingServiceLauncher deviceSession) {
        deviceSession.context = module.context;
    }

    @Override
    public void injectScanSession(VehicleSupportChecker sessionWithDelegate) {
        sessionWithDelegate.settings = bluetoothSupport;
        sessionWithDelegate.dataStore = requestStore;
        sessionWithDelegate.deviceRegistry = getConfigStore();
    }

    public static final class Builder {
        private BleModule bleModule;

        private Builder() {
        }

        public Builder bleModule(BleModule bleModule) {
            this.bleModule = bleModule;
            return this;
        }

        public BleServiceInjector build() {
            // Failing here keeps the constructor from reading module.context on a null module.
            if (bleModule == null) {
                throw new IllegalStateException(BleModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerBleServiceInjector(this);
        }
    }
}
