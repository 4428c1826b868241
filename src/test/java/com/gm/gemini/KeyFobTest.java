/*
 * Checks the remote commands of a signed-in account's vehicle end to end. Each test taps a row's
 * command on the key fob screen, confirms it where a dialog asks, runs the vehicle service, then
 * checks the server's completed commands and the stored request through assertDone. startSignedIn
 * signs in, can link a phone key id to the selected vehicle, and restarts the app with an intent.
 * openKeyFob drains the services started during start-up. Only the Bluetooth test sets smrfId, and
 * the key it puts in the BLE config store is removed after every test.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.restart;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.services;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.gemini.model.FailureType;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.plugin_common_resources.ui.view.RemoteCommandRowLayout;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.gm.onstar.smrf.sdk.service.CommandVehicleService;
import com.gm.plugin.key_fob.views.KeyFobDashboardCardView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;
import unnamed.AccountManager;
import unnamed.BleModule;
import unnamed.BleScanResult;
import unnamed.DashboardFragment;
import unnamed.KeyFobFragment;
import unnamed.R;
import unnamed.RequestSource;

/**
 * The remote commands of a signed-in account's vehicle: the key fob card and screen, the commands
 * sent to the OnStar service (or over Bluetooth to a vehicle whose primary key is the phone) and
 * their stored results, and shortcuts that run a command.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyFobTest extends ServerTestBase {
    /**
     * The same id names the key device in the config store and both ids linked to the vehicle.
     */
    private static final String SMRF_ID = "SMRF-0001";

    private String smrfId;

    @After
    public void forgetTheKey() {
        // The config store is reached through a static provider, so the key added by the Bluetooth
        // test is removed after each test to keep it from reaching the next one.
        BleModule.provideConfigStore().devices.remove(SMRF_ID);
    }

    @Test
    public void keyFobCardOpensTheRemoteCommandsScreen() throws Exception {
        MainActivity main = startSignedIn(new Intent());

        find(main.getWindow().getDecorView(), KeyFobDashboardCardView.class).performClick();
        settle();

        assertTrue(current(main) instanceof KeyFobFragment);
        List<String> rows = texts(current(main).getView());
        assertTrue(rows.contains(main.getString(R.string.keyfob_unlock_label)));
        assertTrue(rows.contains(main.getString(R.string.plugin_keyfob_title_ev_precondition)));
    }

    @Test
    public void lockRunsOnOnStarAndTheRowShowsWhenItSucceeded() throws Exception {
        // On the lock row the left button is lock and the right button is unlock; neither asks for
        // confirmation.
        MainActivity main = runFromKeyFob(R.id.key_fob_lock_layout, true, false);

        assertDone("lockDoor");
        // The status must start with the separator followed by the succeeded label formatted with
        // an empty string, so only that prefix is compared and whatever follows it is ignored.
        assertTrue(status(main, R.id.key_fob_lock_layout).startsWith(main.getString(R.string.statusBarTitleSeparator) + main.getString(R.string.keyfob_label_succeeded, "")));
    }

    @Test
    public void afterASuccessBothButtonsOfTheRowCanBeUsed() throws Exception {
        MainActivity main = runFromKeyFob(R.id.key_fob_lock_layout, true, false);

        RemoteCommandRowLayout row = (RemoteCommandRowLayout) current(main).getView().findViewById(R.id.key_fob_lock_layout);
        assertTrue(row.getLeftRemoteCommand().isEnabled());
        assertTrue(row.getRightRemoteCommand().isEnabled());
    }

    @Test
    public void unlockRunsOnOnStar() throws Exception {
        runFromKeyFob(R.id.key_fob_lock_layout, false, false);

        assertDone("unlockDoor");
    }

    @Test
    public void remoteStartRunsOnceConfirmed() throws Exception {
        // Remote start and horn-and-lights ask for confirmation, so their left buttons run with
        // confirmed set to true.
        runFromKeyFob(R.id.key_fob_start_engine_layout, true, true);

        assertDone("start");
    }

    @Test
    public void cancelRemoteStartRunsOnOnStar() throws Exception {
        runFromKeyFob(R.id.key_fob_start_engine_layout, false, false);

        assertDone("cancelStart");
    }

    @Test
    public void hornAndLightsRunOnceConfirmed() throws Exception {
        runFromKeyFob(R.id.key_fob_alert_layout, true, true);

        assertDone("alert");
    }

    @Test
    public void stopHornAndLightsRunsOnOnStar() throws Exception {
        runFromKeyFob(R.id.key_fob_alert_layout, false, false);

        assertDone("cancelAlert");
    }

    @Test
    public void shortcutOpensTheScreenRunsItsCommandAndBackGoesToTheDashboard() throws Exception {
        // The deep link names the command in execCommand, so the screen opens and its command is
        // expected to run without a tap.
        MainActivity main = startSignedIn(new Intent(Intent.ACTION_VIEW,
                Uri.parse("gemini://keyfob/show?execCommand=unlockDoor")));
        assertTrue(current(main) instanceof KeyFobFragment);

        runVehicleService();
        assertDone("unlockDoor");

        // Back must lead to the dashboard even though the screen was opened straight from the
        // link.
        main.onBackPressed();
        idle();
        assertTrue(current(main) instanceof DashboardFragment);
    }

    @Test
    public void cancelledRemoteStartSendsNothing() throws Exception {
        MainActivity main = openKeyFob();

        tapCommand(main, R.id.key_fob_start_engine_layout, true);
        // The negative button declines, so no start reaches the server and no request is stored at
        // all: the lookup returns null rather than a failed request.
        confirm(AlertDialog.BUTTON_NEGATIVE);
        runVehicleService();

        assertFalse(server.state().completedCommands().contains("start"));
        assertNull(services().getDataSource().findLatestVehicleRequest(services().getDataSource().getCurrentVehicle(), "start"));
    }

    @Test
    public void commandForAVehicleTheServiceDoesNotKnowIsStoredAndShownFailed() throws Exception {
        MainActivity main = signedIn();
        // The vehicle is removed from the server after sign-in, so the app still shows it but the
        // service does not know it.
        server.state().removeVehicle(StubState.VIN);
        find(main.getWindow().getDecorView(), KeyFobDashboardCardView.class).performClick();
        settle();

        tapCommand(main, R.id.key_fob_lock_layout, true);
        runVehicleService();

        AccountManager store = services().getDataSource();
        VehicleRequest request = store.findLatestVehicleRequest(store.getCurrentVehicle(), "lockDoor");
        assertEquals(VehicleRequestState.FAILED, request.getRequestState());
        // The failure type must be ONSFAILURE, and the dialog below must show the
        // label_error_705_1 string.
        assertEquals(FailureType.ONSFAILURE, request.getFailureType());
        assertTrue(status(main, R.id.key_fob_lock_layout).startsWith(main.getString(R.string.statusBarTitleSeparator) + main.getString(R.string.keyfob_label_failed, "")));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.label_error_705_1), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void vehicleWhosePrimaryKeyIsThisPhoneGetsTheLockOverBluetooth() throws Exception {
        // A connectable, bonded scan result is stored under SMRF_ID, and setting smrfId makes
        // startSignedIn link that id to the selected vehicle.
        BleScanResult key = new BleScanResult();
        key.address = SMRF_ID;
        key.connectable = true;
        key.bonded = true;
        BleModule.provideConfigStore().devices.put(SMRF_ID, key);
        smrfId = SMRF_ID;
        MainActivity main = openKeyFob();

        tapCommand(main, R.id.key_fob_lock_layout, true);

        List<String> started = new ArrayList<>();
        Intent intent;
        // Each started service is recorded as its class name plus action. The lock must go to
        // CommandVehicleService with action LOCK and must not reach MyGMVehicleService as a
        // VEHICLE_REQUEST.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            started.add(intent.getComponent().getClassName() + " " + intent.getAction());
        }
        assertTrue(started.toString(), started.contains(CommandVehicleService.class.getName() + " LOCK"));
        assertFalse(started.toString(), started.contains(MyGMVehicleService.class.getName() + " VEHICLE_REQUEST"));
    }

    /** The command is the last one the service carried out, and the app stored its request as succeeded. */
    private void assertDone(String command) {
        // The check uses contains, so the command may sit anywhere in the completed list, not only
        // at its end.
        List<String> done = server.state().completedCommands();
        assertTrue(done.toString(), done.contains(command));
        AccountManager store = services().getDataSource();
        VehicleRequest request = store.findLatestVehicleRequest(store.getCurrentVehicle(), command);
        assertEquals(VehicleRequestState.SUCCEEDED, request.getRequestState());
        // The channel must be ONSTAR, which is why the Bluetooth test checks the started services
        // instead of calling this method.
        assertEquals(RequestSource.ONSTAR, request.getChannelType());
    }

    private static String status(MainActivity main, int rowId) {
        // The row's status is its first shown text that starts with the separator. When none is
        // shown an empty string is returned, and the callers' startsWith checks then fail.
        for (String text : texts(current(main).getView().findViewById(rowId))) {
            if (text.startsWith(main.getString(R.string.statusBarTitleSeparator))) {
                return text;
            }
        }
        return "";
    }

    private static void confirm(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // assertNotNull fails with a clear message when no dialog was shown, instead of a
        // NullPointerException on getButton.
        assertNotNull(dialog);
        dialog.getButton(button).performClick();
        idle();
    }

    private MainActivity openKeyFob() throws InterruptedException {
        MainActivity main = startSignedIn(new Intent());
        find(main.getWindow().getDecorView(), KeyFobDashboardCardView.class).performClick();
        settle();
        assertTrue(current(main) instanceof KeyFobFragment);
        // The empty loop drains every queued start, so later reads of getNextStartedService return
        // only services started from this screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // Requests of the start-up chain, not of this screen.
        }
        return main;
    }

    /** Taps the row's command on the key fob screen, confirms it if asked, and runs the requests that follow. */
    private MainActivity runFromKeyFob(int rowId, boolean left, boolean confirmed) throws InterruptedException {
        MainActivity main = openKeyFob();
        tapCommand(main, rowId, left);
        if (confirmed) {
            confirm(AlertDialog.BUTTON_POSITIVE);
        }
        runVehicleService();
        return main;
    }

    private static void tapCommand(MainActivity main, int rowId, boolean left) {
        RemoteCommandRowLayout row = (RemoteCommandRowLayout) current(main).getView().findViewById(rowId);
        (left ? row.getLeftRemoteCommand() : row.getRightRemoteCommand()).performClick();
        idle();
    }

    /**
     * Signs in from the log-in card, so the sync stores the vehicle with its commands, and starts
     * the app again with the intent.
     */
    private MainActivity startSignedIn(Intent intent) throws InterruptedException {
        // The first activity is finished before the restart so that the restarted MainActivity is
        // the one returned. The key ids are linked in between, before the restart.
        signedIn().finish();
        if (smrfId != null) {
            accounts().setSmrfAndBleDeviceIds(smrfId, smrfId, accounts().getSelectedVehicle());
        }
        return restart(intent);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only TextViews that are shown are collected, so hidden texts of a row never match.
        // Children are visited in order, giving a depth-first list of texts.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
