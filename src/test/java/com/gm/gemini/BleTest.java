package com.gm.gemini;

import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.current;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.gm.onstar.smrf.sdk.ble.data.BleDepartureScheduleTime;
import com.gm.onstar.smrf.sdk.service.CommandVehicleService;
import com.gm.onstar.smrf.sdk.service.PairVehicleService;
import com.gm.onstar.smrf.sdk.service.ScanVehicleService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

import com.gm.gemini.plugin_common_resources.ui.view.RemoteCommandRowLayout;
import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

import server.StubServer;
import server.StubState;
import unnamed.KeyFobFragment;
import unnamed.PendingStatus;
import unnamed.R;
import unnamed.RefHolder;
import unnamed.RefSource;
import unnamed.SmrfVehicleQuery;
import unnamed.VehicleSwitchEvent;
import unnamed.VinChangedEvent;
import unnamed.AesCipher;
import unnamed.BleModule;
import unnamed.BleProtocol;
import unnamed.BleRequestStore;
import unnamed.CommandServiceLauncher;
import unnamed.DebugApplication;
import unnamed.DemoMode;
import unnamed.QrScanEvent;
import unnamed.RecordHolder;
import unnamed.ScanFragment;
import unnamed.VehicleSupportChecker;
import unnamed.BleScanResult;
import unnamed.PairingServiceLauncher;

/**
 * The Bluetooth LE link to a car: the phone serves GATT and advertises, and a stand-in car, playing
 * the central through Robolectric's Bluetooth shadows, finds it, pairs and takes commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BleTest.CarLink.class)
public class BleTest {
    private static final String SCAN_SERVICE = "73789756-D034-4C57-9D03-3F21DEC39B6D";
    private static final String COMMAND_SERVICE = "DC70062C-41BF-4EDA-934A-9790AD3F87CE";
    private static final String PAIRING_SERVICE = "003B618A-3E12-4A40-9FE0-EDC0CAE46B8D";
    private static final String CAR_ID = StubState.VIN.substring(11);
    private static final UUID CAR_SMRF = UUID.fromString("0B1D0E5C-1234-4A40-9FE0-EDC0CAE46B8D");

    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private Car car;
    private StubServer server;

    @Before
    public void turnBluetoothOn() {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        car = new Car(adapter.getRemoteDevice("0C:B2:B7:11:22:33"));
        CarLink.car = car;
    }

    @After
    public void forgetCar() {
        AppDriver.stopServing(server);
        DemoMode.getInstance().reset();
        new BleRequestStore(RuntimeEnvironment.getApplication()).deleteRecords(CAR_SMRF.toString());
        CarLink.car = null;
        CarLink.open.clear();
        BleModule.provideConfigStore().devices.clear();
    }

    @Test
    public void pairingScreenFindsTheCarThatAnswersFromItsRadio() throws Exception {
        MainActivity main = pickCountry("United States");

        findCar(main);

        BleScanResult found = BleModule.provideConfigStore().devices.get(car.device.getAddress());
        assertEquals(CAR_ID, found.characteristicUuid);
        assertEquals(CAR_SMRF.toString(), found.address);
        assertTrue(current(main) instanceof ScanFragment);
    }

    @Test
    public void scanThatFindsNoCarStopsAfterTwentySecondsAndOffersARetry() throws Exception {
        MainActivity main = pickCountry("United States");
        main.getNavigator().navigateTo("ble/show");
        idle();
        runBle();
        assertNotNull(CarLink.serving(SCAN_SERVICE));

        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        runBle();

        assertNull(CarLink.serving(SCAN_SERVICE));
        List<String> dialog = AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains(main.getString(R.string.ble_pairing_label_unable_to_find_any_vehicle)));
    }

    @Test
    public void cancellingPairingTellsTheCarAndForgetsIt() throws Exception {
        MainActivity main = pickCountry("United States");
        findCar(main);
        startPairing();
        car.showPinAndSendHello();
        runBle();

        new PairingServiceLauncher().startCancelPairing(CAR_SMRF.toString(), true);
        runBle();

        assertArrayEquals(new byte[] {97}, car.notified.get("3F4A3495-2EFF-4B58-B623-4EC8CB2A4DAF"));
        assertNull(new BleRequestStore(main).loadRecord("smrfId", CAR_SMRF.toString()));
        List<String> metrics = new ArrayList<>();
        for (BleProtocol metric : new BleRequestStore(main).loadRequestsById(CAR_SMRF.toString())) {
            metrics.add(metric.operation);
        }
        assertTrue(metrics.toString(), metrics.contains("PAIR"));
    }

    @Test
    public void carPairsWithThePassPhraseItShowsAndKeepsTheSessionKey() throws Exception {
        MainActivity main = pickCountry("United States");
        findCar(main);
        EventBus bus = bus();

        startPairing();
        car.showPinAndSendHello();
        runBle();
        assertNotNull(bus.getStickyEvent(QrScanEvent.class));
        new PairingServiceLauncher().sendQrKeyResponse(car.passPhrase());
        runBle();
        car.confirmPairing();
        runBle();

        assertEquals(CAR_SMRF.toString(), ((RecordHolder) bus.getStickyEvent(RecordHolder.class)).scanResult.address);
        BleScanResult stored = new BleRequestStore(main).loadRecord("smrfId", CAR_SMRF.toString());
        assertArrayEquals(car.sessionKey, stored.rawData);
        assertTrue(new VehicleSupportChecker().hasPairingKey(CAR_SMRF.toString()));
    }

    @Test
    public void wrongPassPhraseFailsThePairingAndTheCarIsTold() throws Exception {
        MainActivity main = pickCountry("United States");
        findCar(main);
        startPairing();
        car.showPinAndSendHello();
        runBle();

        new PairingServiceLauncher().sendQrKeyResponse(car.passPhrase().replace(car.passPhrase().charAt(0), car.passPhrase().charAt(0) == 'A' ? 'B' : 'A'));
        runBle();

        assertNull(car.notified.get("E3EF7361-8A30-4545-870B-36798C933159"));
        assertArrayEquals(new byte[] {(byte) 255}, car.notified.get("3F4A3495-2EFF-4B58-B623-4EC8CB2A4DAF"));
        assertNull(new BleRequestStore(main).loadRecord("smrfId", CAR_SMRF.toString()));
    }

    @Test
    public void pairedCarComingInRangeOpensTheSessionAndTheKeyFobLocksOverBluetooth() throws Exception {
        MainActivity main = openSession();
        EventBus bus = bus();
        Results results = new Results();
        bus.register(results);

        assertTrue(new SmrfVehicleQuery().isPrimary(CAR_SMRF.toString()));
        openKeyFob(main);
        ((RemoteCommandRowLayout) current(main).getView().findViewById(R.id.key_fob_lock_layout)).getLeftRemoteCommand().performClick();
        runBle();
        byte[] command = car.carryOut(0);
        runBle();

        assertArrayEquals(new byte[] {3, (byte) CommandType2.LOCK.ordinal()}, Arrays.copyOf(command, 2));
        RefSource done = results.last;
        bus.unregister(results);
        assertEquals(CommandType2.LOCK, done.commandType);
        assertEquals(PendingStatus.success, done.status);
        List<String> metrics = new ArrayList<>();
        for (BleProtocol metric : new BleRequestStore(main).loadRequestsById(CAR_SMRF.toString())) {
            metrics.add(metric.operation);
        }
        assertTrue(metrics.toString(), metrics.contains("VEHICLE_COMMAND") && metrics.contains("PAIR"));
        AppDriver.settle();
        assertTrue(server.state().bleLogMetrics().contains(CAR_SMRF.toString()));
    }

    @Test
    public void carThatPushesThatItDroppedThisPhoneIsForgotten() throws Exception {
        MainActivity main = openSession();

        car.push(new byte[] {(byte) 254});
        runBle();

        assertNull(new BleRequestStore(main).loadRecord("smrfId", CAR_SMRF.toString()));
        assertNotNull(bus().getStickyEvent(VehicleSwitchEvent.class));
    }

    @Test
    public void chargeModeReachesTheCarWithTheModeAndARefusalIsReportedFailed() throws Exception {
        MainActivity main = openSession();
        EventBus bus = bus();
        Results results = new Results();
        bus.register(results);

        CommandServiceLauncher launcher = commandLauncher();
        Intent intent = launcher.buildCommandIntent(CAR_SMRF.toString(), CommandType2.CHANGE_CHARGE_MODE);
        intent.putExtra("CHARGE_MODE_TYPE", 2);
        launcher.startService(intent);
        runBle();
        byte[] command = car.carryOut(1);
        runBle();
        bus.unregister(results);

        assertArrayEquals(new byte[] {3, (byte) CommandType2.CHANGE_CHARGE_MODE.ordinal(), 2}, Arrays.copyOf(command, 3));
        assertEquals(CommandType2.CHANGE_CHARGE_MODE, results.last.commandType);
        assertEquals(PendingStatus.failure, results.last.status);
    }

    @Test
    public void departureScheduleGoesOneTimeAtATimeAndReportsOnceForTheRun() throws Exception {
        MainActivity main = openSession();
        EventBus bus = bus();
        Results results = new Results();
        bus.register(results);

        CommandServiceLauncher launcher = commandLauncher();
        Intent intent = launcher.buildCommandIntent(CAR_SMRF.toString(), CommandType2.CHANGE_DEPARTURE_SCHEDULE);
        intent.putParcelableArrayListExtra("CHANGE_DEPARTURE_SCHEDULE", new ArrayList<>(Arrays.asList(
                new BleDepartureScheduleTime(1, "07:30"), new BleDepartureScheduleTime(2, "18:05"))));
        launcher.startService(intent);
        runBle();
        byte[] first = car.carryOut(0);
        runBle();
        byte[] second = car.carryOut(0);
        runBle();
        bus.unregister(results);

        assertArrayEquals(new byte[] {1, 7, 30}, Arrays.copyOfRange(first, 2, 5));
        assertArrayEquals(new byte[] {2, 18, 5}, Arrays.copyOfRange(second, 2, 5));
        assertEquals(1, results.finished);
        assertEquals(PendingStatus.success, results.last.status);
    }

    @Test
    public void deviceNameIsSavedInTheCarWhichPushesItBack() throws Exception {
        MainActivity main = openSession();

        CommandServiceLauncher launcher = commandLauncher();
        Intent intent = launcher.buildCommandIntent(CAR_SMRF.toString(), CommandType2.SAVE_DEVICE_NAME);
        intent.putExtra(CommandType2.SAVE_DEVICE_NAME.name(), "Kim");
        launcher.startService(intent);
        runBle();
        byte[] command = car.carryOut(0);
        car.push(new byte[] {0, 'K', 'i', 'm'});
        runBle();

        assertEquals("Kim", new String(command, 2, 3));
        assertEquals("Kim", new VehicleSupportChecker().getDisplayName(CAR_SMRF.toString()));
    }

    @Test
    public void unpairingTellsTheCarAndForgetsIt() throws Exception {
        MainActivity main = openSession();

        commandLauncher().sendUnpairCommand(CAR_SMRF.toString());
        runBle();
        byte[] command = car.carryOut(0);
        runBle();

        assertEquals(CommandType2.UN_PAIR.ordinal(), command[1]);
        assertNull(new BleRequestStore(main).loadRecord("smrfId", CAR_SMRF.toString()));
        assertNotNull(bus().getStickyEvent(VehicleSwitchEvent.class));
    }

    @Test
    public void turningBluetoothOffEndsTheCommandSession() throws Exception {
        openSession();
        assertNotNull(CarLink.serving(COMMAND_SERVICE));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        bus().post(new VinChangedEvent());
        idle();
        runBle();

        assertNull(CarLink.serving(COMMAND_SERVICE));
        assertFalse(running.containsKey(CommandVehicleService.class.getName()));
    }

    @Test
    public void welcomeModeIsKeptWithThePairedCar() throws Exception {
        MainActivity main = pickCountry("United States");
        pair(main);

        CommandServiceLauncher launcher = commandLauncher();
        Intent intent = launcher.buildCommandIntent(CAR_SMRF.toString(), CommandType2.WELCOME_MODE);
        intent.putExtra(CommandType2.WELCOME_MODE.name(), true);
        launcher.startService(intent);
        runBle();

        assertTrue(new VehicleSupportChecker().isRegistered(CAR_SMRF.toString()));
    }

    /**
     * Signs in, pairs with the car and lets it come in range once the app, on selecting the
     * vehicle, serves the command session.
     */
    private MainActivity openSession() throws Exception {
        server = AppDriver.serve();
        MainActivity main = AppDriver.signedIn();
        pair(main);
        bus().post(new VinChangedEvent());
        idle();
        runBle();
        car.comeInRange();
        runBle();
        return main;
    }

    /** Pairs with the car as the pairing screen does, which keeps the car's smrf id with the selected vehicle. */
    private void pair(MainActivity main) throws Exception {
        findCar(main);
        startPairing();
        car.showPinAndSendHello();
        runBle();
        new PairingServiceLauncher().sendQrKeyResponse(car.passPhrase());
        runBle();
        car.confirmPairing();
        runBle();
        AppDriver.accounts().setSmrfAndBleDeviceIds(CAR_SMRF.toString(), CAR_ID, AppDriver.accounts().getCurrentVehicle());
        main.getNavigator().navigateTo("dashboard/show");
        idle();
    }

    private static EventBus bus() {
        return ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus();
    }

    /** The launcher of the command service, as the app's screens build it. */
    private static CommandServiceLauncher commandLauncher() {
        DebugApplication app = (DebugApplication) RuntimeEnvironment.getApplication();
        return new CommandServiceLauncher(app, app.getVehicleCommandEventHandler());
    }

    private static void openKeyFob(MainActivity main) throws InterruptedException {
        main.getNavigator().navigateTo("keyfob/show");
        AppDriver.settle();
        assertTrue(current(main) instanceof KeyFobFragment);
    }

    /** Opens the pairing screen, as the app information's pairing link does, and lets the car answer its scan. */
    private void findCar(MainActivity main) throws InterruptedException {
        main.getNavigator().navigateTo("ble/show");
        idle();
        runBle();
        car.answerScan();
        runBle();
    }

    /** Asks to pair with the found car, as the pairing screen does once it found the vehicle of the selected VIN. */
    private void startPairing() throws InterruptedException {
        PairingServiceLauncher launcher = new PairingServiceLauncher();
        Intent intent = launcher.buildIntent(PairVehicleService.class, "START_PAIRING");
        intent.putExtra("SMRF_ID", CAR_SMRF.toString());
        intent.putExtra("SELECTED_VIN", StubState.VIN);
        launcher.startService(intent);
        runBle();
    }

    /** Runs the Bluetooth services the app started or stopped, each kept alive as the system keeps it, and lets their threads finish. */
    private void runBle() throws InterruptedException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = running.get(name);
            if (service == null) {
                if (name.equals(ScanVehicleService.class.getName())) {
                    service = Robolectric.buildService(ScanVehicleService.class, intent).create();
                } else if (name.equals(PairVehicleService.class.getName())) {
                    service = Robolectric.buildService(PairVehicleService.class, intent).create();
                } else if (name.equals(CommandVehicleService.class.getName())) {
                    service = Robolectric.buildService(CommandVehicleService.class, intent).create();
                } else {
                    continue;
                }
                running.put(name, service);
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = running.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
    }

    /** The command results the app posts. */
    public static final class Results {
        volatile RefSource last;
        volatile int finished;

        public void onEvent(RefHolder event) {
            last = event.ref;
            if (event.ref.status != PendingStatus.inProgress) {
                finished++;
            }
        }
    }

    private static byte[] random(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    /** The car's radio: the GATT client that connects to the phone's server and writes to it. */
    static final class Car {
        final BluetoothDevice device;
        final Map<String, byte[]> notified = new HashMap<>();
        final byte[] qrKey = random(16);
        final byte[] sessionKey = random(16);
        final byte[] commandNonce = random(12);
        final byte[] pushKey = random(16);
        final byte[] pushNonce = random(12);
        final List<byte[]> commands = new ArrayList<>();
        byte[] nonce = commandNonce.clone();
        int token = 1;

        Car(BluetoothDevice device) {
            this.device = device;
        }

        /** Connects to the phone advertising the scan service and writes its id and its service. */
        void answerScan() {
            CarLink phone = CarLink.serving(SCAN_SERVICE);
            assertNotNull("nothing serves the scan", phone);
            phone.notifyConnection(device);
            byte[] id = new byte[8];
            System.arraycopy(CAR_ID.getBytes(), 0, id, 0, 6);
            id[6] = (byte) -60;
            id[7] = 1;
            phone.write(device, SCAN_SERVICE, "E3EF7361-8A30-4545-870B-36798C933153", id);
            ByteBuffer smrf = ByteBuffer.allocate(20);
            smrf.putLong(CAR_SMRF.getMostSignificantBits()).putLong(CAR_SMRF.getLeastSignificantBits()).putInt(-10);
            phone.write(device, SCAN_SERVICE, "E3EF7361-8A30-4545-870B-36798C933157", smrf.array());
        }

        /** The pairing phase: the car shows its PIN, sends its hello sealed with its QR key, then asks for the QR code. */
        void showPinAndSendHello() throws Exception {
            CarLink phone = CarLink.serving(PAIRING_SERVICE);
            assertNotNull("nothing serves pairing", phone);
            phone.notifyConnection(device);
            phone.write(device, PAIRING_SERVICE, "3F4A3495-2EFF-4B58-B623-4EC8CB2A4DB0", new byte[] {1});
            byte[] helloNonce = new byte[12];
            new SecureRandom().nextBytes(helloNonce);
            ByteBuffer plain = ByteBuffer.allocate(34).put(CAR_ID.getBytes()).put(sessionKey).put(commandNonce);
            ByteBuffer hello = ByteBuffer.allocate(55).put((byte) 1).put(helloNonce).put(AesCipher.encrypt(qrKey, helloNonce, plain.array()));
            phone.writeChunked(device, PAIRING_SERVICE, "E3EF7361-8A30-4545-870B-36798C933156", hello.array());
            phone.write(device, PAIRING_SERVICE, "3F4A3495-2EFF-4B58-B623-4EC8CB2A4DB0", new byte[] {16});
        }

        /** The QR code printed on the car's radio: its QR key in hex. */
        String passPhrase() {
            StringBuilder hex = new StringBuilder();
            for (byte b : qrKey) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        }

        /** Reports pairing complete once the phone answered with the QR key sealed with the session key. */
        void confirmPairing() throws Exception {
            byte[] answer = notified.get("E3EF7361-8A30-4545-870B-36798C933159");
            assertNotNull("the phone did not answer the hello", answer);
            assertArrayEquals(qrKey, AesCipher.decryptBlock(sessionKey, answer));
            CarLink.serving(PAIRING_SERVICE).write(device, PAIRING_SERVICE, "3F4A3495-2EFF-4B58-B623-4EC8CB2A4DB0", new byte[] {2});
        }

        /**
         * The car comes in range of the phone that serves commands: it connects, tells its smrf id,
         * subscribes to the command channels and answers the authentication with its push key.
         */
        void comeInRange() throws Exception {
            CarLink phone = CarLink.serving(COMMAND_SERVICE);
            assertNotNull("nothing serves commands", phone);
            phone.notifyConnection(device);
            ByteBuffer smrf = ByteBuffer.allocate(20);
            smrf.putLong(CAR_SMRF.getMostSignificantBits()).putLong(CAR_SMRF.getLeastSignificantBits()).putInt(0);
            phone.write(device, COMMAND_SERVICE, "E3EF7361-8A30-4545-870B-36798C933157", smrf.array());
            phone.subscribe(device, COMMAND_SERVICE, "9704DC38-B580-463C-87D1-4811A83E8B4D");
            phone.subscribe(device, COMMAND_SERVICE, "788E2792-C368-4ADF-81F9-597A1CAF7E78");
            byte[] auth = receiveCommand();
            assertEquals(81, auth[0]);
            byte[] total = new byte[38];
            total[0] = 81;
            total[1] = 1;
            System.arraycopy(pushKey, 0, total, 2, 16);
            System.arraycopy(pushNonce, 0, total, 18, 12);
            open(phone);
            answer(phone, "C06373DE-6EA4-49D5-A146-DE84888A2132", 6, Arrays.copyOf(total, 9));
            answer(phone, "3DC2B11A-9508-42E4-AFF9-9A7F27F58C03", 3, Arrays.copyOfRange(total, 9, 38));
            closed();
        }

        /** Pushes a message on the push channel, sealed under the push key. */
        void push(byte[] message) throws Exception {
            byte[] full = pushNonce.clone();
            full[0] = 9;
            byte[] sealed = AesCipher.encrypt(pushKey, full, message);
            byte[] packet = new byte[3 + sealed.length];
            System.arraycopy(full, 0, packet, 0, 3);
            System.arraycopy(sealed, 0, packet, 3, sealed.length);
            CarLink.serving(COMMAND_SERVICE).writeChunked(device, COMMAND_SERVICE, "22EA1C30-F061-4437-BC93-3AEA9A3F48B1", packet);
        }

        /** Carries out the command the phone sent last and answers it with the result code. */
        byte[] carryOut(int code) throws Exception {
            CarLink phone = CarLink.serving(COMMAND_SERVICE);
            byte[] command = receiveCommand();
            commands.add(command);
            open(phone);
            answer(phone, "C06373DE-6EA4-49D5-A146-DE84888A2132", 6, new byte[] {command[0], 0x7F, (byte) code, 0, 0, 0, 0, 0, 0});
            closed();
            return command;
        }

        /** The command the phone notified, sealed under the session key and the next nonce; without the token in front. */
        private byte[] receiveCommand() throws Exception {
            byte[] packet = notified.get("9704DC38-B580-463C-87D1-4811A83E8B4D");
            assertNotNull("no command from the phone", packet);
            for (int i = nonce.length - 1; i >= 0 && ++nonce[i] == 0; i--) {
                // carries into the byte before
            }
            byte[] full = nonce.clone();
            System.arraycopy(packet, 0, full, 0, 3);
            byte[] plain = AesCipher.decrypt(sessionKey, Arrays.copyOfRange(packet, 3, packet.length), full);
            assertEquals(token, ByteBuffer.wrap(plain).order(ByteOrder.LITTLE_ENDIAN).getInt(0));
            return Arrays.copyOfRange(plain, 4, plain.length);
        }

        /** Step 1 of the command sequence: the car opens it with the token the next command carries. */
        private void open(CarLink phone) throws Exception {
            int next = token + 1;
            byte[] plain = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0).putInt(next).array();
            answer(phone, "C06373DE-6EA4-49D5-A146-DE84888A2132", 1, plain);
            token = next;
        }

        /** After the phone's close the session nonce names step 7. */
        private void closed() {
            nonce[0] = 7;
        }

        private void answer(CarLink phone, String characteristic, int step, byte[] plain) throws Exception {
            byte[] full = nonce.clone();
            full[0] = (byte) step;
            full[1] = 0;
            byte[] sealed = AesCipher.encrypt(sessionKey, full, plain);
            byte[] packet = new byte[3 + sealed.length];
            System.arraycopy(full, 0, packet, 0, 3);
            System.arraycopy(sealed, 0, packet, 3, sealed.length);
            if (characteristic.startsWith("3DC2B11A") || characteristic.startsWith("22EA1C30")) {
                phone.writeChunked(device, COMMAND_SERVICE, characteristic, packet);
            } else {
                phone.write(device, COMMAND_SERVICE, characteristic, packet);
            }
        }

        void onNotification(UUID characteristic, byte[] value) {
            notified.put(characteristic.toString().toUpperCase(), value);
        }
    }

    /**
     * The phone's GATT server as the platform runs it: a service it adds is reported added, and
     * the notifications it sends reach the connected car.
     */
    @Implements(BluetoothGattServer.class)
    public static class CarLink extends ShadowBluetoothGattServer {
        static final List<CarLink> open = new ArrayList<>();
        static Car car;
        @RealObject
        private BluetoothGattServer server;

        static CarLink serving(String service) {
            for (int i = open.size() - 1; i >= 0; i--) {
                CarLink link = open.get(i);
                if (!link.isClosed() && link.server.getService(UUID.fromString(service)) != null) {
                    return link;
                }
            }
            return null;
        }

        @Override
        public void setGattServerCallback(android.bluetooth.BluetoothGattServerCallback callback) {
            super.setGattServerCallback(callback);
            open.add(this);
        }

        @Override
        @Implementation
        protected boolean addService(BluetoothGattService service) {
            boolean added = super.addService(service);
            getGattServerCallback().onServiceAdded(BluetoothGatt.GATT_SUCCESS, service);
            return added;
        }

        @Implementation
        protected boolean notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic characteristic, boolean confirm) {
            if (car != null) {
                car.onNotification(characteristic.getUuid(), characteristic.getValue());
            }
            return true;
        }

        /** Writes the value in chunks of 19 bytes, each after a byte that counts the chunks still to come. */
        void writeChunked(BluetoothDevice device, String service, String characteristic, byte[] value) {
            for (int offset = 0, left = (value.length + 18) / 19 - 1; offset < value.length; offset += 19, left--) {
                byte[] chunk = new byte[Math.min(19, value.length - offset) + 1];
                chunk[0] = (byte) left;
                System.arraycopy(value, offset, chunk, 1, chunk.length - 1);
                write(device, service, characteristic, chunk);
            }
        }

        /** Turns on the characteristic's notifications, writing its client configuration. */
        void subscribe(BluetoothDevice device, String service, String characteristic) {
            BluetoothGattDescriptor configuration = server.getService(UUID.fromString(service)).getCharacteristic(UUID.fromString(characteristic))
                    .getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"));
            getGattServerCallback().onDescriptorWriteRequest(device, 0, configuration, false, false, 0, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }

        void write(BluetoothDevice device, String service, String characteristic, byte[] value) {
            BluetoothGattCharacteristic target = server.getService(UUID.fromString(service)).getCharacteristic(UUID.fromString(characteristic));
            getGattServerCallback().onCharacteristicWriteRequest(device, 0, target, false, false, 0, value);
        }
    }
}
