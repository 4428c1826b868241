/*
 * Checks the charge status block of a car signed in through
 * EnergyAssistantTest.signedInWithBoltEv, and the charge commands sent from that block. openStatus
 * seeds the plug, charge state, voltage and departure-based mode after sign-in. It then refreshes
 * the status screen so the block reflects those values. The tests tap buttons inside the block and
 * run the vehicle service. They check the stub's list of completed commands and the block's new
 * texts, and releasePage runs after every test.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.texts;
import static com.gm.gemini.EnergyAssistantTest.releasePage;
import static com.gm.gemini.EnergyAssistantTest.signedInWithBoltEv;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

import server.StubState;
import unnamed.ChargeStatusInfoBlock;
import unnamed.R;
import unnamed.VehicleStatusFragment;

/**
 * The charging of a Bolt EV: its charge status on the vehicle status screen and the charge
 * commands sent from there to the OnStar service.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest extends ServerTestBase {
    /**
     * This is one comma-separated string, the form that signedInWithBoltEv takes, unlike the
     * arrays the other tests pass.
     */
    private static final String EV = "ODOMETER,EV BATTERY LEVEL,EV RANGE,EV PLUG STATE,EV CHARGE STATE,EV PLUG VOLTAGE,CHARGE MODE";

    @After
    public void releaseThePage() {
        // JUnit runs this after every test, including failed ones, and it pairs with the
        // signedInWithBoltEv sign-in used by openStatus.
        releasePage();
    }

    @Test
    public void statusScreenShowsThePluggedInCarWaitingForItsDepartureTime() throws Exception {
        // A plugged-in car at 240 V, not charging, in departure-based mode offers Charge now.
        MainActivity main = openStatus("not_charging", "240");

        List<String> shown = texts(block(main));
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.vehicle_status_ev_label_not_charging)));
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.vehicle_status_label_charge_now)));
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.vehicle_status_ev_label_charge_settings)));
    }

    @Test
    public void chargeNowRunsOnOnStarAndTheStatusShowsTheCarCharging() throws Exception {
        MainActivity main = openStatus("not_charging", "240");

        tapButton(main, R.string.vehicle_status_label_charge_now);
        // The progress dialog shows as soon as the command is sent and stays up until the service
        // runs.
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        runVehicleService();

        // Only the most recent completed command is compared; last() gives null for an empty list,
        // so that case fails as a mismatch, not an exception.
        assertEquals("chargeOverride", last(server.state().completedCommands()));
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertTrue(texts(block(main)).contains(main.getString(R.string.vehicle_status_ev_label_charging)));
    }

    @Test
    public void fastChargingCanBeStoppedOnOnStar() throws Exception {
        // At 400 V and charging, the block offers stop fast charge and no Charge now.
        MainActivity main = openStatus("charging", "400");
        assertFalse(texts(block(main)).contains(main.getString(R.string.vehicle_status_label_charge_now)));

        tapButton(main, R.string.vehicle_status_ev_label_stop_fast_charge);
        runVehicleService();

        assertEquals("stopFastCharge", last(server.state().completedCommands()));
        // After the stop command, the refreshed block reads not charging.
        assertTrue(texts(block(main)).contains(main.getString(R.string.vehicle_status_ev_label_not_charging)));
    }

    private static void tapButton(MainActivity main, int label) {
        // The button is searched only inside the charge status block; callers run the vehicle
        // service themselves after the tap.
        View button = AppDriver.find(block(main), main.getString(label));
        assertNotNull(texts(block(main)).toString(), button);
        button.performClick();
        // idle() lets the click send its command and show the progress dialog before the caller
        // checks it.
        idle();
    }

    private static String last(List<String> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Signs in, sets the stand-in's Bolt EV plugged in at the voltage in the charge state, and opens its refreshed status screen. */
    private MainActivity openStatus(String chargeState, String volts) throws InterruptedException {
        // Unlike ChargeSettingsTest, the values are seeded after sign-in, so they reach the screen
        // only through the refresh at the end.
        MainActivity main = signedInWithBoltEv(server, EV);
        StubState state = server.state();
        state.setDiagnostic(StubState.VIN, "EV PLUG STATE", "plugged", null, null);
        state.setDiagnostic(StubState.VIN, "EV CHARGE STATE", chargeState, null, null);
        state.setDiagnostic(StubState.VIN, "EV PLUG VOLTAGE", volts, "V", null);
        state.setDiagnostic(StubState.VIN, "CHARGE MODE", "DEPARTURE_BASED", null, null);
        main.getNavigator().navigateTo("vehiclestatus/show");
        settle();
        ((VehicleStatusFragment) current(main)).onRefreshStarted();
        runVehicleService();
        return main;
    }

    private static View block(MainActivity main) {
        // Fails the test at once when the status screen has no charge status block.
        View block = AppDriver.find(current(main).getView(), ChargeStatusInfoBlock.class);
        assertNotNull(block);
        return block;
    }
}
