/*
 * Drives the app under Robolectric against the test server's stub state to check the charge
 * settings screens. Each test seeds the car's diagnostics through openStatus, which signs in,
 * opens the vehicle status screen and refreshes it. From there the test taps controls found by
 * their shown text. Edits go through save(), which clicks the header button and then runs the
 * vehicle service so the stub receives the command. The test then reads the new value back from
 * the stub and from the current screen. The advanced diagnostics test takes its own route, and it
 * uses runServices in place of save().
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static com.gm.gemini.AppDriver.runVehicleService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;


import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

import server.StubState;
import unnamed.AdvancedDiagnosticsFragment;
import unnamed.ChargeModeFragment;
import unnamed.ChargeRateFragment;
import unnamed.ChargeSettingsFragment2;
import unnamed.ChargeSettingsFragment;
import unnamed.R;
import unnamed.VehicleStatusFragment;

/**
 * The charge settings of a plug-in car reached from its charge status: the charge mode and the
 * priority charging, the charge rate and the departure times, changed on the OnStar service; and
 * the advanced diagnostics programs the car is opted in to.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeSettingsTest extends ServerTestBase {
    /** The stand-in's user owns a plug-in hybrid of its VIN that reads its charge state. */
    @Before
    public void ownVolt() {
        // Each diagnostic that a test later sets with setDiagnostic or reads back with
        // diagnostic() is named in this list.
        server.state().addVehicle(StubState.VIN, "Chevrolet", "Volt", "2019", "ODOMETER", "EV BATTERY LEVEL", "FUEL LEVEL", "EV RANGE",
                "EV PLUG STATE", "EV CHARGE STATE", "EV PLUG VOLTAGE", "CHARGE MODE", "PRIORITY CHARGE STATUS", "CHARGER POWER LEVEL");
    }

    @Test
    public void chargeModeIsChangedOnOnStarFromTheChargeSettings() throws Exception {
        // The car starts in IMMEDIATE mode and plugged in, so the charge settings entry is
        // reachable from the status screen.
        MainActivity main = openStatus("IMMEDIATE", "plugged");
        // tap() settles after the click, so current(main) already holds the pushed charge settings
        // screen.
        tap(main, R.string.vehicle_status_ev_label_charge_settings);
        assertTrue(current(main) instanceof ChargeSettingsFragment);
        // The settings summary shows the mode that the refresh read from the stub.
        assertTrue(shown(main).contains(main.getString(R.string.charge_mode_label_immediate)));

        tap(main, R.string.vehicle_status_label_change_charge_mode);
        assertTrue(current(main) instanceof ChargeModeFragment);
        // The mode screen preselects the mode the car reported.
        assertTrue(option(main, R.string.charge_mode_label_immediate).isChecked());
        tap(main, R.string.charge_mode_label_departure);
        // save() runs the vehicle service, so the command reaches the stub before the assertions
        // below.
        save(main);

        // The stub stores the mode's service value, DEPARTURE_BASED, not the label shown on
        // screen.
        assertEquals("DEPARTURE_BASED", server.state().diagnostic(StubState.VIN, "CHARGE MODE"));
        // option() casts to CompoundButton, so these checks pass only while a screen with the mode
        // buttons is still current after the save.
        assertTrue(option(main, R.string.charge_mode_label_departure).isChecked());
        assertFalse(option(main, R.string.charge_mode_label_immediate).isChecked());
    }

    @Test
    public void priorityChargingIsSwitchedOnForADepartureSchedule() throws Exception {
        MainActivity main = openStatus("DEPARTURE_BASED", "plugged");
        // The route opens the change charge mode screen directly, without the taps; settle() lets
        // it attach before its views are read.
        main.getNavigator().navigateTo("vehiclestatus/showChangeChargeMode");
        settle();
        // openStatus always seeds priority charging as NOT_ACTIVE, so the screen shows it as
        // disabled.
        assertTrue(shown(main).contains(main.getString(R.string.global_label_disabled)));

        // switchBelow returns the first SwitchCompat in the screen's tree, which this test takes
        // to be the priority switch.
        CompoundButton priority = switchBelow(current(main).getView());
        assertNotNull(priority);
        assertTrue(priority.isEnabled());
        priority.performClick();
        // idle() runs the work posted by the click before save() checks the header button.
        idle();
        save(main);

        assertEquals("ACTIVE", server.state().diagnostic(StubState.VIN, "PRIORITY CHARGE STATUS"));
        assertTrue(shown(main).contains(main.getString(R.string.global_label_enabled)));
        // The view tree is searched again here rather than reusing the earlier reference.
        assertTrue(switchBelow(current(main).getView()).isChecked());
    }

    @Test
    public void aReducedChargeRateIsSetOnOnStarForAWallOutlet() throws Exception {
        // openStatus never touches the charger power level, so the starting rate is set here; the
        // trailing nulls leave empty the fields that openStatus fills with "V" for the voltage.
        server.state().setDiagnostic(StubState.VIN, "CHARGER POWER LEVEL", "NO_REDUCTION", null, null);
        // The car is unplugged here, and the change charge rate entry is still tapped straight
        // from the status screen.
        MainActivity main = openStatus("IMMEDIATE", "unplugged");
        tap(main, R.string.vehicle_status_label_change_charge_rate);
        assertTrue(current(main) instanceof ChargeRateFragment);
        assertTrue(option(main, R.string.charge_rate_label_no_reduction).isChecked());

        tap(main, R.string.charge_rate_label_reduction_level_1);
        save(main);

        assertEquals("REDUCTION_CHARGE_LEVEL_1", server.state().diagnostic(StubState.VIN, "CHARGER POWER LEVEL"));
        // Unlike the charge mode screen, the rate screen returns to the status screen after
        // saving.
        assertTrue(current(main) instanceof VehicleStatusFragment);
        // getLatestDialog must be non-null here, so a progress dialog was shown during the save
        // and has since been dismissed.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDepartureTimeIsSavedOnOnStarAndShownFromTheVehicle() throws Exception {
        MainActivity main = openStatus("DEPARTURE_BASED", "plugged");
        tap(main, R.string.vehicle_status_ev_label_charge_settings);
        tap(main, R.string.charge_mode_label_edit_departure_times);
        // The departure times editor is its own screen, reached from the settings screen's edit
        // entry.
        assertTrue(current(main) instanceof ChargeSettingsFragment2);

        // time() finds Monday's row by its day label; idle() lets the work posted by the text
        // change run before save() requires the button to be shown.
        time(main, R.string.global_label_day_monday).setText("07:30");
        idle();
        save(main);

        // The stub keeps the time with a leading T under the three-letter day key MON.
        assertEquals("T07:30", server.state().departureTime(StubState.VIN, "MON"));
        assertEquals("07:30", time(main, R.string.global_label_day_monday).getText().toString());
        // Once the edit is saved, the header save button is hidden again.
        assertFalse(current(main).getView().findViewById(R.id.header_save_button).isShown());
    }

    @Test
    public void aDepartureTimeOutsideTheDayIsNotTaken() throws Exception {
        MainActivity main = openStatus("DEPARTURE_BASED", "plugged");
        tap(main, R.string.vehicle_status_ev_label_charge_settings);
        tap(main, R.string.charge_mode_label_edit_departure_times);

        EditText monday = time(main, R.string.global_label_day_monday);
        // Both the hour (25) and the minutes (99) are out of range; the append makes the text
        // "25:991".
        monday.setText("25:99");
        idle();
        monday.append("1");
        idle();

        // The save button never appears, so neither text becomes a savable edit.
        assertFalse(current(main).getView().findViewById(R.id.header_save_button).isShown());
    }

    @Test
    public void dealerMaintenanceNotificationsAreTurnedOnInAdvancedDiagnostics() throws Exception {
        MainActivity main = signedIn();
        // This test goes to the app info route directly, without openStatus, so the charge
        // diagnostics keep the values from ownVolt.
        main.getNavigator().navigateTo("appinfo/showAdvancedDiagnostics");
        settle();
        // runServices lets the queued service calls load the programs' opt-in states before the
        // options are read.
        runServices();
        assertTrue(current(main) instanceof AdvancedDiagnosticsFragment);
        // In the stub's data, the car starts opted in to the email report and not to dealer
        // maintenance.
        assertTrue(option(main, R.string.advanced_diagnostics_label_email_report).isChecked());
        CompoundButton dealerMaintenance = option(main, R.string.advanced_diagnostics_label_dealer_maintenance);
        assertFalse(dealerMaintenance.isChecked());

        dealerMaintenance.performClick();
        idle();
        View save = current(main).getView().findViewById(R.id.header_save_button);
        // The failure message lists every shown text, in case the enable did not take.
        assertTrue(shown(main).toString(), save.isEnabled());
        // The save is done by hand here, followed by runServices instead of the runVehicleService
        // that save() uses.
        save.performClick();
        idle();
        runServices();

        // The stub records the opt-in under the program code DMN.
        assertTrue(server.state().isProgramOptedIn(StubState.VIN, "DMN"));
        assertFalse(current(main) instanceof AdvancedDiagnosticsFragment);
    }

    /** The departure time field of the day's row. */
    private static EditText time(MainActivity main, int day) {
        // The row is located by the day's label text and then by its parent; a missing label fails
        // the assertion below with the screen's texts.
        View label = find(current(main).getView(), main.getString(day));
        assertNotNull(shown(main).toString(), label);
        // The field must be the second child (index 1) of the label's parent, or the cast fails.
        return (EditText) ((ViewGroup) label.getParent()).getChildAt(1);
    }

    private static List<String> shown(MainActivity main) {
        // Collects every text under the current screen's view; it is used both for contains checks
        // and as assertion messages.
        return texts(current(main).getView());
    }

    private static CompoundButton option(MainActivity main, int label) {
        // Finds the view whose own text is the label, so it works for radio buttons, checkboxes
        // and switches that carry their label; any other view fails the cast.
        return (CompoundButton) find(current(main).getView(), main.getString(label));
    }

    /** The first switch below the view. */
    private static CompoundButton switchBelow(View view) {
        // Depth-first, in child order, so the first switch in layout order wins; radio buttons and
        // checkboxes are not SwitchCompat and are passed over.
        if (view instanceof SwitchCompat) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = switchBelow(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no switch lies below the view, including for a leaf view that is not a
        // switch.
        return null;
    }

    /** Taps the view of the shown screen that reads the label. */
    private static void tap(MainActivity main, int label) throws InterruptedException {
        View view = find(current(main).getView(), main.getString(label));
        assertNotNull(shown(main).toString(), view);
        // A disabled or non-clickable control fails here, instead of performClick doing nothing
        // and a later assertion failing further from the cause.
        assertTrue(view.isClickable() && view.isEnabled());
        view.performClick();
        // settle() lets any screen change started by the click finish before the caller inspects
        // current(main).
        settle();
    }

    /** Saves the edit in the screen's header and lets the OnStar service carry it out. */
    private static void save(MainActivity main) throws InterruptedException {
        View save = current(main).getView().findViewById(R.id.header_save_button);
        assertNotNull(save);
        // The button must be both visible and enabled, so a save attempted with no pending edit
        // fails here.
        assertTrue(save.isShown() && save.isEnabled());
        save.performClick();
        // The order matters: idle() lets the click queue its command, runVehicleService carries it
        // out against the stub, and settle() lets the screen react to the result.
        idle();
        runVehicleService();
        settle();
    }

    /**
     * Sets the stand-in's car in the plug state with the charge mode, priority charging off, and
     * opens its refreshed status screen.
     */
    private MainActivity openStatus(String chargeMode, String plugState) throws InterruptedException {
        // The diagnostics are seeded before signedIn(), so the first status load already sees
        // them.
        StubState state = server.state();
        state.setDiagnostic(StubState.VIN, "EV PLUG STATE", plugState, null, null);
        state.setDiagnostic(StubState.VIN, "EV CHARGE STATE", "not_charging", null, null);
        // Only the voltage carries a unit, "V"; the other values pass null in that place.
        state.setDiagnostic(StubState.VIN, "EV PLUG VOLTAGE", "240", "V", null);
        state.setDiagnostic(StubState.VIN, "CHARGE MODE", chargeMode, null, null);
        state.setDiagnostic(StubState.VIN, "PRIORITY CHARGE STATUS", "NOT_ACTIVE", null, null);
        MainActivity main = signedIn();
        main.getNavigator().navigateTo("vehiclestatus/show");
        settle();
        ((VehicleStatusFragment) current(main)).onRefreshStarted();
        runVehicleService();
        return main;
    }
}
