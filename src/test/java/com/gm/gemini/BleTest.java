/*
 * Drives the app's Bluetooth pairing and command flows end to end under Robolectric, with a
 * scripted Car on the other side of the CarLink shadow. Each test reaches a state through the
 * helpers below (findCar, startPairing, pair, openSession), then checks what the car received,
 * what BleRequestStore kept and what the screens show. Every step that starts or stops a service
 * is followed by runBle, which turns the service intents recorded by the shadow application into
 * ServiceController instances kept in the running map, so a service keeps its state between
 * commands. The Before method must run first because Car takes its device from the adapter it
 * switches on, and the After method clears the static stores and CarLink state that the tests
 * fill.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.current;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.gm.onstar.smrf.sdk.ble.data.BleDepartureScheduleTime;
import com.gm.onstar.smrf.sdk.service.CommandVehicleService;
import com.gm.onstar.smrf.sdk.service.PairVehicleService;
import com.gm.onstar.smrf.sdk.service.ScanVehicleService;
import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProgressDialog;

import de.greenrobot.event.EventBus;

import com.gm.gemini.plugin_common_resources.ui.view.RemoteCommandRowLayout;
import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService.CommandType2;

import car.Car;
import car.CarLink;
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
@Config(shadows = CarLink.class)
public class BleTest {
    /**
     * Car identifier taken from StubState.VIN starting at index 11; the scan test expects it back
     * as the found result's characteristicUuid.
     */
    private static final String CAR_ID = StubState.VIN.substring(11);
    /**
     * Identifier under which the app keeps the car's pairing record and request metrics, and which
     * the scan result reports as its address; every lookup and cleanup below keys on its string
     * form.
     */
    private static final UUID CAR_SMRF = UUID.fromString("0B1D0E5C-1234-4A40-9FE0-EDC0CAE46B8D");

    /**
     * Service controllers by class name, filled and drained by runBle; a second start of the same
     * service reuses its entry instead of creating a new instance.
     */
    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    /**
     * Rebuilt before each test from the freshly set up adapter, so pass phrase, session key and
     * notified values do not carry from one test to the next.
     */
    private Car car;
    /**
     * Set only by tests that serve through AppDriver.serve, directly or through openSession or
     * askedForTheQrCode; for the others it stays null and is passed to stopServing as it is.
     */
    private StubServer server;

    /**
     * Bluetooth is made to look switched on, able to advertise several sets at once and
     * LE-capable, so app checks against any of these pass.
     */
    @Before
    public void turnBluetoothOn() {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The car's remote device comes from this adapter, so the shadow settings above are in
        // place before the car exists.
        car = new Car(adapter.getRemoteDevice("0C:B2:B7:11:22:33"), CAR_ID, CAR_SMRF);
    }

    /**
     * Clears state that outlives a single test: the camera's aimed image, demo mode, the car's
     * stored records and metrics, the links CarLink keeps open and the devices the config store
     * found.
     */
    @After
    public void forgetCar() throws Exception {
        AppDriver.stopServing(server);
        CameraSource.aimAt(null);
        DemoMode.getInstance().reset();
        // Deletes by the car's identifier, so a record left by pairing in one test cannot satisfy
        // a lookup in the next.
        new BleRequestStore(RuntimeEnvironment.getApplication()).deleteRecords(CAR_SMRF.toString());
        CarLink.open.clear();
        BleModule.provideConfigStore().devices.clear();
    }

    @Test
    public void pairingScreenFindsTheCarThatAnswersFromItsRadio() throws Exception {
        MainActivity main = pickCountry("United States");

        findCar(main);

        // Scan results are keyed by the car device's address; the car's identifier comes back as
        // characteristicUuid and its UUID string as address, and the screen stays on ScanFragment.
        BleScanResult found = BleModule.provideConfigStore().devices.get(car.device.getAddress());
        assertEquals(CAR_ID, found.characteristicUuid);
        assertEquals(CAR_SMRF.toString(), found.address);
        assertTrue(current(main) instanceof ScanFragment);
    }

    @Test
    public void pairingScreenTakesThePassPhraseAndKeepsThePairedCarWithTheVehicle() throws Exception {
        MainActivity main = askedForTheQrCode();

        enterPassPhrase(main, car.passPhrase());

        assertPairedOnTheScreen(main);
    }

    @Test
    public void pairingScreenReadsTheRadiosQrCodeWithTheCamera() throws Exception {
        // Granting the camera before the QR step lets the screen read at once, without the
        // permission round trip the next test goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = askedForTheQrCode();

        // The camera shadow is given a rendered QR code of the pass phrase; idling lets the frame
        // be read and runBle lets the pairing service act on it.
        CameraSource.aimAt(qrCode(car.passPhrase()));
        idle();
        runBle();

        assertPairedOnTheScreen(main);
    }

    @Test
    public void cameraAllowedWhenTheQrStepAsksForItReadsTheRadiosQrCode() throws Exception {
        MainActivity main = askedForTheQrCode();
        // The QR step itself requests CAMERA; its request code and permissions are fed back below
        // so the activity takes the same path as after a real grant.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        // The grant goes into the shadow application before the result is delivered, so a
        // permission check made while handling the result sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        CameraSource.aimAt(qrCode(car.passPhrase()));
        idle();
        runBle();

        assertPairedOnTheScreen(main);
    }

    @Test
    public void scanThatFindsNoCarStopsAfterTwentySecondsAndOffersARetry() throws Exception {
        MainActivity main = pickCountry("United States");
        startSearch(main);
        // The scan service is served right after the search starts; the timeout below is what has
        // to stop it.
        assertNotNull(CarLink.serving(Car.SCAN_SERVICE));

        // Twenty seconds of virtual main-looper time pass without the car answering; runBle then
        // destroys whatever services stopped, and the scan service must no longer be served.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        runBle();

        assertNull(CarLink.serving(Car.SCAN_SERVICE));
        List<String> dialog = AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains(main.getString(R.string.ble_pairing_label_unable_to_find_any_vehicle)));
    }

    @Test
    public void cancellingPairingTellsTheCarAndForgetsIt() throws Exception {
        MainActivity main = pickCountry("United States");
        findCar(main);
        startPairing();
        // The car shows its PIN and sends its hello first, so pairing is under way when it is
        // cancelled.
        car.showPinAndSendHello();
        runBle();

        new PairingServiceLauncher().startCancelPairing(CAR_SMRF.toString(), true);
        runBle();

        // The car must hold the single byte 97 on that characteristic; the pairing record is gone
        // while the car's request metrics still include a PAIR operation.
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
        // The bus is taken after findCar; the sticky events read below come from the pairing that
        // follows.
        EventBus bus = bus();

        startPairing();
        car.showPinAndSendHello();
        runBle();
        // The sticky QrScanEvent must exist once the car has said hello; the pass phrase is then
        // answered through the launcher rather than a screen.
        assertNotNull(bus.getStickyEvent(QrScanEvent.class));
        new PairingServiceLauncher().sendQrKeyResponse(car.passPhrase());
        runBle();
        car.confirmPairing();
        runBle();

        // After confirmation the sticky RecordHolder names the car, the stored record's rawData
        // equals the car's session key byte for byte and VehicleSupportChecker reports a pairing
        // key.
        assertEquals(CAR_SMRF.toString(), ((RecordHolder) bus.getStickyEvent(RecordHolder.class)).scanResult.address);
        BleScanResult stored = new BleRequestStore(main).loadRecord("smrfId", CAR_SMRF.toString());
        assertArrayEquals(car.sessionKey, stored.rawData);
        assertTrue(new VehicleSupportChecker().hasPairingKey(CAR_SMRF.toString()));
    }

    @Test
    public void wrongPassPhraseFailsThePairingTellsTheCarAndTheScreenOffersToPairAgain() throws Exception {
        MainActivity main = askedForTheQrCode();

        // Every occurrence of the pass phrase's first character becomes A, or B when it already is
        // A, so the phrase always differs: "AXA" becomes "BXB" and "QZQ" becomes "AZA".
        enterPassPhrase(main, car.passPhrase().replace(car.passPhrase().charAt(0), car.passPhrase().charAt(0) == 'A' ? 'B' : 'A'));

        // Nothing was notified on the first characteristic and the single byte 255 on the second;
        // no pairing record exists.
        assertNull(car.notified.get("E3EF7361-8A30-4545-870B-36798C933159"));
        assertArrayEquals(new byte[] {(byte) 255}, car.notified.get("3F4A3495-2EFF-4B58-B623-4EC8CB2A4DAF"));
        assertNull(new BleRequestStore(main).loadRecord("smrfId", CAR_SMRF.toString()));
        assertTrue(AppDriver.texts(current(main).getView()).contains(main.getString(R.string.ble_pairing_label_start_pairing)));
        // The error dialog's positive button starts over; once the car sends its hello again the
        // screen must be back at the pass phrase step.
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(retry.getWindow().getDecorView()).contains(main.getString(R.string.ble_pairing_label_unable_to_connect_error)));
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runBle();
        car.showPinAndSendHello();
        runBle();
        assertTrue(AppDriver.texts(current(main).getView()).contains(main.getString(R.string.ble_pairing_label_enter_pass_phrase)));
    }

    @Test
    public void pairedCarComingInRangeOpensTheSessionAndTheKeyFobLocksOverBluetooth() throws Exception {
        // openSession serves and signs in, so server is set for the metrics check at the end.
        MainActivity main = openSession();
        EventBus bus = bus();
        // Results is registered only around the lock, so last is the lock's result.
        Results results = new Results();
        bus.register(results);

        assertTrue(new SmrfVehicleQuery().isPrimary(CAR_SMRF.toString()));
        lockFromTheKeyFob(main);

        RefSource done = results.last;
        bus.unregister(results);
        assertEquals(CommandType2.LOCK, done.commandType);
        assertEquals(PendingStatus.success, done.status);
        List<String> metrics = new ArrayList<>();
        for (BleProtocol metric : new BleRequestStore(main).loadRequestsById(CAR_SMRF.toString())) {
            metrics.add(metric.operation);
        }
        // Both the lock and the earlier pairing left metrics under the car's identifier.
        assertTrue(metrics.toString(), metrics.contains("VEHICLE_COMMAND") && metrics.contains("PAIR"));
        // After settling, the server's bleLogMetrics text must name the car's identifier.
        AppDriver.settle();
        assertTrue(server.state().bleLogMetrics().contains(CAR_SMRF.toString()));
    }

    @Test
    public void deviceIsNamedOnThePairingScreenAndTheKeyFobThenLocksOverBluetooth() throws Exception {
        MainActivity main = askedForTheQrCode();
        enterPassPhrase(main, car.passPhrase());
        assertPairedOnTheScreen(main);
        // The car comes into range after pairing, before the name is entered and sent.
        car.comeInRange();
        runBle();

        View screen = current(main).getView();
        AppDriver.find(screen, EditText.class).setText("Ava7");
        AppDriver.click(screen, main.getString(R.string.ble_pairing_label_continue));
        runBle();
        // carryOut(0) returns the bytes the car received; the push answers with a zero byte
        // followed by the four bytes from offset 2 of that command, as long as the four-character
        // "Ava7".
        byte[] command = car.carryOut(0);
        car.push(("\0" + new String(command, 2, 4)).getBytes());
        runBle();

        // The name is then reported by getDisplayName, and the key fob must still lock afterwards.
        assertEquals("Ava7", new VehicleSupportChecker().getDisplayName(CAR_SMRF.toString()));
        lockFromTheKeyFob(main);
    }

    @Test
    public void pairedCarGetsItsSessionAgainAtTheNextStartOfTheApp() throws Exception {
        openSession();
        // Stopping the command service and running runBle destroys its controller, so CarLink no
        // longer serves the command service before the restart.
        commandLauncher().stopCommandService();
        runBle();
        assertNull(CarLink.serving(Car.COMMAND_SERVICE));

        // The restarted activity has to bring the session back once the car comes into range; the
        // lock at the end is the proof.
        MainActivity main = AppDriver.restart(new Intent());
        runBle();
        car.comeInRange();
        runBle();

        lockFromTheKeyFob(main);
    }

    @Test
    public void commandWithNoSessionIsReportedFailed() throws Exception {
        // No server, pairing or session here; the result of the LOCK start must be failure.
        pickCountry("United States");
        Results results = new Results();
        bus().register(results);

        startCommand(CommandType2.LOCK, intent -> { });
        bus().unregister(results);

        assertEquals(PendingStatus.failure, results.last.status);
    }

    @Test
    public void carThatPushesThatItDroppedThisPhoneIsForgotten() throws Exception {
        MainActivity main = openSession();

        // The car pushes the single byte 254 over its session; the pairing record must be gone and
        // a sticky VehicleSwitchEvent posted.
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

        // Charge mode 2 goes in as the CHARGE_MODE_TYPE extra; the car carries the command out
        // with 1 where the successful commands use 0, and the reported status must be failure.
        startCommand(CommandType2.CHANGE_CHARGE_MODE, intent -> intent.putExtra("CHARGE_MODE_TYPE", 2));
        byte[] command = car.carryOut(1);
        runBle();
        bus.unregister(results);

        // The first three bytes are 3, CHANGE_CHARGE_MODE's ordinal and the mode 2; the lock check
        // in lockFromTheKeyFob holds the same leading 3 followed by LOCK's ordinal.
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

        // Both departure times travel in one intent; the car carries out the first before the
        // second one is read.
        startCommand(CommandType2.CHANGE_DEPARTURE_SCHEDULE, intent -> intent.putParcelableArrayListExtra("CHANGE_DEPARTURE_SCHEDULE", new ArrayList<>(Arrays.asList(
                new BleDepartureScheduleTime(1, "07:30"), new BleDepartureScheduleTime(2, "18:05")))));
        byte[] first = car.carryOut(0);
        runBle();
        byte[] second = car.carryOut(0);
        runBle();
        bus.unregister(results);

        // Each time is sent from offset 2 as id, hour and minute: (1, "07:30") gives {1, 7, 30}
        // and (2, "18:05") gives {2, 18, 5}.
        assertArrayEquals(new byte[] {1, 7, 30}, Arrays.copyOfRange(first, 2, 5));
        assertArrayEquals(new byte[] {2, 18, 5}, Arrays.copyOfRange(second, 2, 5));
        // finished counts only results no longer inProgress, so the two-entry run reports exactly
        // one final result, and it is success.
        assertEquals(1, results.finished);
        assertEquals(PendingStatus.success, results.last.status);
    }

    @Test
    public void resetSessionNoLongerTakesTheCarsPushesAndTheKeyFobsNextCommandIsRefusedAtOnce() throws Exception {
        MainActivity main = openSession();

        // After RESET_BLUETOOTH, a push of a zero byte and "Kim", the shape the naming test uses,
        // must leave the display name unchanged.
        startCommand(CommandType2.RESET_BLUETOOTH, intent -> { });
        car.push(new byte[] {0, 'K', 'i', 'm'});
        runBle();
        RemoteCommandRowLayout doors = pressLock(main);
        AppDriver.settle();

        assertNotEquals("Kim", new VehicleSupportChecker().getDisplayName(CAR_SMRF.toString()));
        // The expected prefix is the separator plus the failed label formatted with an empty
        // argument; matching by prefix leaves whatever follows free.
        String failed = main.getString(R.string.statusBarTitleSeparator) + main.getString(R.string.keyfob_label_failed, "");
        assertTrue(AppDriver.texts(doors).toString(), AppDriver.texts(doors).stream().anyMatch(text -> text.startsWith(failed)));
        // The lock button on the doors row stays enabled after the refusal.
        assertTrue(doors.getRightRemoteCommand().isEnabled());
    }

    @Test
    public void unpairingTellsTheCarAndForgetsIt() throws Exception {
        MainActivity main = openSession();

        // The command the car carries out must have UN_PAIR's ordinal at offset 1; afterwards the
        // pairing record is gone and a sticky VehicleSwitchEvent exists.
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
        assertNotNull(CarLink.serving(Car.COMMAND_SERVICE));

        // Bluetooth goes off in the shadow adapter, then a VinChangedEvent is posted; idling and
        // runBle carry out whatever the app does in response, and the command service must be
        // stopped and its controller removed from running.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        bus().post(new VinChangedEvent());
        idle();
        runBle();

        assertNull(CarLink.serving(Car.COMMAND_SERVICE));
        assertFalse(running.containsKey(CommandVehicleService.class.getName()));
    }

    @Test
    public void welcomeModeIsKeptWithThePairedCar() throws Exception {
        MainActivity main = pickCountry("United States");
        pair(main);

        // WELCOME_MODE is sent with its own name as a boolean extra right after pairing, with no
        // server and no session, and the car must be registered afterwards.
        startCommand(CommandType2.WELCOME_MODE, intent -> intent.putExtra(CommandType2.WELCOME_MODE.name(), true));

        assertTrue(new VehicleSupportChecker().isRegistered(CAR_SMRF.toString()));
    }

    /**
     * Signs in, pairs with the car and lets it come in range once the app, on the pairing, serves
     * the command session.
     */
    private MainActivity openSession() throws Exception {
        // The server runs before sign-in, and this same instance is stopped after the test.
        server = AppDriver.serve();
        MainActivity main = AppDriver.signedIn();
        pair(main);
        // The extra runBle handles the services started at the end of pairing before the car comes
        // into range.
        runBle();
        car.comeInRange();
        runBle();
        return main;
    }

    /** Pairs with the car as the pairing screen does. */
    private void pair(MainActivity main) throws Exception {
        findCar(main);
        startPairing();
        car.showPinAndSendHello();
        runBle();
        new PairingServiceLauncher().sendQrKeyResponse(car.passPhrase());
        runBle();
        car.confirmPairing();
        runBle();
        // Leaves the pairing screen for the dashboard once the car is confirmed.
        main.getNavigator().navigateTo("dashboard/show");
        idle();
    }

    /** Signs in through the stand-in and opens the pairing screen, where the found car shows its PIN and asks for its QR code. */
    private MainActivity askedForTheQrCode() throws Exception {
        server = AppDriver.serve();
        MainActivity main = AppDriver.signedIn();
        findCar(main);
        // Six seconds of virtual main-looper time pass before the car shows its PIN and says
        // hello.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        runBle();
        car.showPinAndSendHello();
        runBle();
        // Callers begin at the pass phrase step with no progress dialog showing.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        return main;
    }

    /** Types the pass phrase on the pairing screen and submits it. */
    private void enterPassPhrase(MainActivity main, String passPhrase) throws InterruptedException {
        View screen = current(main).getView();
        // The screen must already be at the pass phrase step, or the text below would go into
        // another field.
        assertTrue(AppDriver.texts(screen).toString(), AppDriver.texts(screen).contains(main.getString(R.string.ble_pairing_label_enter_pass_phrase)));
        AppDriver.find(screen, EditText.class).setText(passPhrase);
        AppDriver.click(screen, main.getString(R.string.ble_pairing_label_button_submit));
        runBle();
    }

    /** Lets the car confirm the pairing: the screen goes on to naming the device and the vehicle keeps the car. */
    private void assertPairedOnTheScreen(MainActivity main) throws Exception {
        // Confirmation follows whatever pass phrase step came first; pairing counts as done when
        // the screen shows the keypass setup text and the current vehicle carries the car's
        // identifier.
        car.confirmPairing();
        runBle();
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        View screen = current(main).getView();
        assertTrue(AppDriver.texts(screen).toString(), AppDriver.texts(screen).contains(main.getString(R.string.ble_pairing_label_keypass_setup_required)));
        assertEquals(CAR_SMRF.toString(), AppDriver.accounts().getCurrentVehicle().getSmrfId());
    }

    /** The QR code that holds the text, black on white. */
    private static Bitmap qrCode(String text) throws WriterException {
        // QRCodeWriter gives a 200 by 200 matrix; each set module becomes a black pixel and every
        // other one a white pixel in an ARGB_8888 bitmap of the same size.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                image.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return image;
    }

    private static EventBus bus() {
        // The bus held by DebugApplication; tests register Results on it and read its sticky
        // events.
        return ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus();
    }

    /** Starts the command service for the paired car with the command and the extras the intent takes, and runs it. */
    private void startCommand(CommandType2 command, Consumer<Intent> extras) throws InterruptedException {
        CommandServiceLauncher launcher = commandLauncher();
        // The intent is built for the car's identifier, the consumer adds the command's extras,
        // and runBle then runs the service.
        Intent intent = launcher.buildCommandIntent(CAR_SMRF.toString(), command);
        extras.accept(intent);
        launcher.startService(intent);
        runBle();
    }

    /** The launcher of the command service, as the app's screens build it. */
    private static CommandServiceLauncher commandLauncher() {
        DebugApplication app = (DebugApplication) RuntimeEnvironment.getApplication();
        // Built with the application and its vehicle command event handler.
        return new CommandServiceLauncher(app, app.getVehicleCommandEventHandler());
    }

    /** Locks the doors from the key fob screen and lets the car carry the command out: the screen reports it succeeded. */
    private void lockFromTheKeyFob(MainActivity main) throws Exception {
        RemoteCommandRowLayout doors = pressLock(main);
        // The car carries the lock out; the row must then show the separator and succeeded label
        // as a prefix, and the command starts with 3 and LOCK's ordinal.
        byte[] command = car.carryOut(0);
        runBle();
        AppDriver.settle();

        String succeeded = main.getString(R.string.statusBarTitleSeparator) + main.getString(R.string.keyfob_label_succeeded, "");
        assertTrue(AppDriver.texts(doors).toString(), AppDriver.texts(doors).stream().anyMatch(text -> text.startsWith(succeeded)));
        assertArrayEquals(new byte[] {3, (byte) CommandType2.LOCK.ordinal()}, Arrays.copyOf(command, 2));
    }

    /** Opens the key fob screen and presses its lock button, returning the doors' row. */
    private RemoteCommandRowLayout pressLock(MainActivity main) throws InterruptedException {
        main.getNavigator().navigateTo("keyfob/show");
        AppDriver.settle();
        assertTrue(current(main) instanceof KeyFobFragment);
        // The doors row: its left command is pressed below as the lock, and its right command is
        // checked elsewhere for staying enabled.
        RemoteCommandRowLayout doors = current(main).getView().findViewById(R.id.key_fob_lock_layout);
        doors.getLeftRemoteCommand().performClick();
        runBle();
        return doors;
    }

    /** Opens the pairing screen, as the app information's pairing link does, and starts pairing there. */
    private void startSearch(MainActivity main) throws InterruptedException {
        main.getNavigator().navigateTo("ble/show");
        idle();
        // The start button is found by its label text; runBle then runs the scan service it
        // starts.
        AppDriver.find(current(main).getView(), main.getString(R.string.ble_pairing_label_start_pairing)).performClick();
        idle();
        runBle();
    }

    /** Starts the search for the car and lets the car answer its scan. */
    private void findCar(MainActivity main) throws InterruptedException {
        startSearch(main);
        // The car answers only after the scan service runs, so this order is required.
        car.answerScan();
        runBle();
    }

    /** Asks to pair with the found car, as the pairing screen does once it found the vehicle of the selected VIN. */
    private void startPairing() throws InterruptedException {
        PairingServiceLauncher launcher = new PairingServiceLauncher();
        // A START_PAIRING intent for PairVehicleService carrying the car's identifier and
        // StubState.VIN.
        Intent intent = launcher.buildIntent(PairVehicleService.class, "START_PAIRING");
        intent.putExtra("SMRF_ID", CAR_SMRF.toString());
        intent.putExtra("SELECTED_VIN", StubState.VIN);
        launcher.startService(intent);
        runBle();
    }

    /** Runs the Bluetooth services the app started or stopped, each kept alive as the system keeps it, and lets their threads finish. */
    private void runBle() throws InterruptedException {
        Intent intent;
        // Each recorded start is taken once: the first start of a service creates it, later starts
        // reuse the controller in running and deliver the new intent.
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
                    // Starts of any other service are consumed and dropped without running.
                    continue;
                }
                running.put(name, service);
            }
            // Every delivery uses flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
        }
        // Ten rounds of a 50 ms real sleep followed by main-looper idling, about half a second in
        // all, give service threads time to post back and those posts time to run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
        // Stops are handled after the wait, so a service that stops itself while handling its
        // commands is destroyed in this same call; its removal from running means a later start
        // creates a new instance.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = running.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
    }

    /** The command results the app posts. */
    public static final class Results {
        /**
         * Volatile, so the test thread reads values written by whichever thread posted the result.
         */
        volatile RefSource last;
        volatile int finished;

        /**
         * EventBus calls this for each RefHolder posted; last always holds the newest result,
         * while finished grows only for results whose status is not inProgress.
         */
        public void onEvent(RefHolder event) {
            last = event.ref;
            if (event.ref.status != PendingStatus.inProgress) {
                finished++;
            }
        }
    }
}
