/*
 * Checks the vehicle status screen and its dashboard card against diagnostics served by the stub
 * server. A test declares which diagnostics the signed-in account's vehicle supports and overrides
 * single readings with setDiagnostic. It then opens the screen by its navigation route and pulls
 * it to refresh, which runs the vehicle service requests so the blocks fill from the server state.
 * Assertions find a block by its view class and compare its texts with formatted resource strings.
 * These carry the conversion of the metric readings into the miles, psi and miles per gallon of a
 * US account. startSignedIn and signIn are static and take the server as a parameter.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.services;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gm.gemini.plugin_common_resources.ui.view.GeminiSwipeRefreshLayout;
import com.gm.plugin.vehicle_status.ui.card.VehicleStatusCardView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;
import server.StubState;
import unnamed.AccountManager;
import unnamed.R;
import unnamed.BaseCardPlugin;
import unnamed.BatteryFuelRangeInfoBlock;
import unnamed.BatteryRangeInfoBlock;
import unnamed.EfficiencyInfoBlock;
import unnamed.FuelLevelInfoBlock;
import unnamed.OdometerInfoBlock;
import unnamed.OilLifeInfoBlock;
import unnamed.TirePressureInfoBlock;
import unnamed.VehicleStatusFragment;

/**
 * The vehicle status screen and the dashboard status card of a signed-in account's vehicle: the
 * diagnostics the vehicle reports through the OnStar service, shown block by block.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleStatusTest extends ServerTestBase {
    /**
     * The supported diagnostics of a vehicle that has fuel readings but no battery ones, used by
     * most tests here.
     */
    static final String[] ICE = {"ODOMETER", "OIL LIFE", "TIRE PRESSURE", "FUEL TANK INFO", "FUEL LEVEL", "FUEL AMOUNT",
            "LIFETIME FUEL ECON", "LAST TRIP FUEL ECONOMY"};

    @Test
    public void statusCardOpensTheScreenAndPullToRefreshFillsItFromTheVehicle() throws Exception {
        MainActivity main = startSignedIn(server, StubState.VIN, "Equinox", ICE);

        find(main.getWindow().getDecorView(), VehicleStatusCardView.class).performClick();
        settle();
        assertTrue(current(main) instanceof VehicleStatusFragment);
        // refresh returns what runVehicleService reports for the requests it ran, and a
        // diagnostics request must be among them.
        assertTrue(refresh(main).contains("DIAGNOSTICS"));

        // The stand-in's vehicle has driven 15234.5 km, shown in the miles of a US account.
        assertEquals("9,466 " + main.getString(R.string.global_unit_miles), texts(block(main, OdometerInfoBlock.class)).get(1));
    }

    @Test
    public void vehicleWithoutCommandsHidesTheBlocksAndRefusesRefresh() throws Exception {
        MainActivity main = startSignedIn(server, StubState.VIN, "Equinox", ICE);
        // The vehicle's stored commands are removed before the screen opens, and the route is used
        // directly because the test does not go through the card.
        AccountManager store = services().getDataSource();
        store.deleteCommands(store.getCurrentVehicle());

        main.getNavigator().navigateTo("vehiclestatus/show");
        settle();

        GeminiSwipeRefreshLayout layout = find(current(main).getView(), GeminiSwipeRefreshLayout.class);
        assertEquals(View.GONE, layout.firstSection.getVisibility());
        assertFalse(layout.isEnabled());
    }

    @Test
    public void oilLifeInTheRedTellsToServiceNowWithScheduleServiceWhichGoodOilLifeHides() throws Exception {
        ownsEquinox(ICE);
        // Oil life takes its colour from a separate status diagnostic, not from the fifth argument
        // as fuel level does.
        server.state().setDiagnostic(StubState.VIN, "OIL LIFE", "15", "%", null);
        server.state().setDiagnostic(StubState.VIN, "OIL LIFE STATUS", "RED", null, null);
        MainActivity main = openStatus();

        View oil = block(main, OilLifeInfoBlock.class);
        assertTrue(texts(oil).contains(main.getString(R.string.vehicle_status_label_oil_service_immediately)));
        assertTrue(texts(oil).contains("15%"));
        assertEquals(View.VISIBLE, oil.findViewById(R.id.schedule_service).getVisibility());

        // The block view found before is kept, so the refresh must update the same view in place.
        server.state().setDiagnostic(StubState.VIN, "OIL LIFE", "85", "%", null);
        server.state().setDiagnostic(StubState.VIN, "OIL LIFE STATUS", "GREEN", null, null);
        refresh(main);
        assertTrue(texts(oil).contains(main.getString(R.string.vehicle_status_label_oil_good)));
        assertEquals(View.GONE, oil.findViewById(R.id.schedule_service).getVisibility());
    }

    @Test
    public void tirePressuresShowInPsiWithThePlacardAndTheWorstTire() throws Exception {
        ownsEquinox(ICE);
        StubState state = server.state();
        // Pressures in kPa divided by about 6.895 and rounded give 240 to 35, 150 to 22 and 230 to
        // 33 psi; the red front-right tire makes the block critical.
        tire(state, "LF", "240", "GREEN");
        tire(state, "RF", "150", "RED");
        tire(state, "LR", "230", "GREEN");
        tire(state, "RR", "230", "GREEN");
        state.setDiagnostic(StubState.VIN, "TIRE PRESSURE PLACARD FRONT", "240", "KPA", null);
        state.setDiagnostic(StubState.VIN, "TIRE PRESSURE PLACARD REAR", "230", "KPA", null);
        MainActivity main = openStatus();

        List<String> shown = texts(block(main, TirePressureInfoBlock.class));
        assertTrue(shown.contains(main.getString(R.string.vehicle_status_label_tire_pressure_critical)));
        // Front left, front right, rear left, rear right.
        assertEquals(Arrays.asList("35 psi", "22 psi", "33 psi", "33 psi"), shown.subList(2, 6));
        // The placards convert the same way, 240 kPa front to 35 psi and 230 kPa rear to 33 psi.
        assertEquals(String.format(main.getString(R.string.vehicle_status_label_tire_placard), "35 psi", "33 psi"), shown.get(6));
    }

    @Test
    public void fuelInTheRedAsksToRefuel() throws Exception {
        ownsEquinox(ICE);
        // Fuel level carries its red status as the fifth argument instead of a separate status
        // diagnostic.
        server.state().setDiagnostic(StubState.VIN, "FUEL LEVEL", "5", "%", "RED");
        server.state().setDiagnostic(StubState.VIN, "FUEL AMOUNT", "3", "L", null);
        server.state().setDiagnostic(StubState.VIN, "TOTAL RANGE", "40", "KM", null);
        MainActivity main = openStatus();

        List<String> shown = texts(block(main, FuelLevelInfoBlock.class));
        assertTrue(shown.contains(main.getString(R.string.vehicle_status_label_refuel_immediately)));
        assertTrue(shown.contains(main.getString(R.string.vehicle_status_label_low_fuel)));
    }

    @Test
    public void extendedRangeVehicleShowsBatteryAndFuelRange() throws Exception {
        // Supporting both battery and fuel diagnostics makes the screen use the combined battery
        // and fuel range block.
        ownsEquinox("ODOMETER", "EV BATTERY LEVEL", "EV RANGE", "FUEL TANK INFO", "FUEL LEVEL");
        server.state().setDiagnostic(StubState.VIN, "FUEL LEVEL", "60", "%", "GREEN");
        server.state().setDiagnostic(StubState.VIN, "TOTAL RANGE", "400", "KM", null);
        MainActivity main = openStatus();

        // 290 km of battery range and 400 km in all, in miles; 80 % battery and 60 % fuel.
        List<String> shown = texts(block(main, BatteryFuelRangeInfoBlock.class));
        String miles = main.getString(R.string.global_unit_miles);
        // 400 km divided by 1.609344 is about 248.5, shown as 249 miles; 290 km gives about 180.2,
        // shown as 180.
        assertTrue(shown.contains(main.getString(R.string.vehicle_status_label_combine_range_data, "249", miles)));
        assertTrue(shown.contains(main.getString(R.string.vehicle_status_label_combine_range_data, "180", miles)));
        assertTrue(shown.containsAll(Arrays.asList("80%", "60%")));
        // The battery icon takes the colour of the gauge it heads.
        ImageView battery = (ImageView) block(main, BatteryFuelRangeInfoBlock.class).findViewById(R.id.batteryImage);
        assertEquals(new PorterDuffColorFilter(main.getColor(R.color.green_progress_color), PorterDuff.Mode.SRC_ATOP),
                battery.getColorFilter());
    }

    @Test
    public void emptyBatteryOffersACallToRoadsideAssistance() throws Exception {
        ownsEquinox("ODOMETER", "EV BATTERY LEVEL", "EV RANGE");
        // Zero battery and zero range give the out-of-energy label and a roadside call button.
        server.state().setDiagnostic(StubState.VIN, "EV BATTERY LEVEL", "0", "%", null);
        server.state().setDiagnostic(StubState.VIN, "EV RANGE", "0", "KM", null);
        MainActivity main = openStatus();

        View battery = block(main, BatteryRangeInfoBlock.class);
        assertTrue(texts(battery).contains(main.getString(R.string.vehicle_status_label_ev_out_of_energy)));
        AppDriver.find(battery, main.getString(R.string.assistance_roadside_button_call_assistance)).performClick();
        idle();

        // This device places no calls, so the number is shown instead.
        String phone = BaseCardPlugin.getPluginComponent().getCountryConfigUtil().getConfigForVehicleMake().roadside_assistance_phone;
        assertEquals(main.getString(R.string.global_dialog_not_call_enabled, phone),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void efficiencyTabsSwitchBetweenLifetimeAndLastTrip() throws Exception {
        ownsEquinox(ICE);
        // Miles per gallon is about 235.2 divided by litres per 100 km: 8.5 gives 27.7 and 7.1
        // gives 33.1; the second tab switches to the last trip.
        server.state().setDiagnostic(StubState.VIN, "LIFETIME FUEL ECON", "8.5", "L/100KM", null);
        server.state().setDiagnostic(StubState.VIN, "LAST TRIP FUEL ECON", "7.1", "L/100KM", null);
        MainActivity main = openStatus();

        // 8.5 and 7.1 L/100 km in miles per gallon.
        View efficiency = block(main, EfficiencyInfoBlock.class);
        String mpg = main.getString(R.string.global_unit_miles_per_gallon);
        assertTrue(texts(efficiency).contains(main.getString(R.string.vehicle_status_label_efficiency_erev_data, "27.7", mpg)));
        ViewGroup tabs = (ViewGroup) efficiency.findViewById(R.id.efficiency_tabs);
        tabs.getChildAt(1).performClick();
        idle();
        assertTrue(texts(efficiency).contains(main.getString(R.string.vehicle_status_label_efficiency_erev_data, "33.1", mpg)));
    }

    @Test
    public void dashboardCardShowsTheWorstAlertThenTheRange() throws Exception {
        // Fuel and the front-right tire are both red, and the card must show the red tire alert.
        ownsEquinox(ICE);
        server.state().setDiagnostic(StubState.VIN, "FUEL LEVEL", "5", "%", "RED");
        server.state().setDiagnostic(StubState.VIN, "TOTAL RANGE", "40", "KM", null);
        tire(server.state(), "RF", "150", "RED");
        MainActivity main = openStatus();
        main.onBackPressed();
        settle();

        VehicleStatusCardView card = find(main.getWindow().getDecorView(), VehicleStatusCardView.class);
        assertTrue(texts(card).contains(main.getString(R.string.notifications_label_vehicle_status_dashboard_red_tire)));

        // The card reads only what was last fetched, so it is opened and the screen refreshed
        // again before the good readings reach it.
        server.state().setDiagnostic(StubState.VIN, "FUEL LEVEL", "50", "%", "GREEN");
        tire(server.state(), "RF", "240", "GREEN");
        card.performClick();
        settle();
        refresh(main);
        main.onBackPressed();
        settle();
        // The card is looked up again after going back rather than reusing the earlier reference;
        // 40 km is about 24.9 miles, shown as 25.
        card = find(main.getWindow().getDecorView(), VehicleStatusCardView.class);
        assertTrue(texts(card).contains(main.getString(R.string.vehicle_status_label_combine_range_data, "25",
                main.getString(R.string.global_unit_miles))));
    }

    private static void tire(StubState state, String wheel, String kpa, String status) {
        // Each wheel takes two diagnostics, its pressure in kPa and a separate status, both named
        // after the wheel code.
        state.setDiagnostic(StubState.VIN, "TIRE PRESSURE " + wheel, kpa, "KPA", null);
        state.setDiagnostic(StubState.VIN, "TIRE PRESSURE " + wheel + " STATUS", status, null, null);
    }

    /** The stand-in's user owns an Equinox of its VIN that supports the diagnostics. */
    private void ownsEquinox(String... diagnostics) {
        server.state().addVehicle(StubState.VIN, "Chevrolet", "Equinox", "2020", diagnostics);
    }

    /** Opens the status screen of the signed-in user's vehicle and pulls it to refresh. */
    private static MainActivity openStatus() throws InterruptedException {
        // signedIn returns the dashboard; the screen is opened by route and then refreshed so the
        // blocks hold the server readings.
        MainActivity main = signedIn();
        main.getNavigator().navigateTo("vehiclestatus/show");
        settle();
        refresh(main);
        return main;
    }

    /** Pulls the status screen to refresh and runs the requests it sends. */
    private static List<String> refresh(MainActivity main) throws InterruptedException {
        ((VehicleStatusFragment) current(main)).onRefreshStarted();
        return runVehicleService();
    }

    private static View block(MainActivity main, Class<? extends View> type) {
        View block = find(current(main).getView(), type);
        // The class name is the failure message, so a missing block is named when the test fails.
        assertNotNull(type.getSimpleName(), block);
        return block;
    }

    /**
     * Signs in from the log-in card as the stand-in's user, whose vehicle of the VIN is of the model
     * and supports the diagnostics, and returns the dashboard.
     */
    static MainActivity startSignedIn(StubServer server, String vin, String model, String... diagnostics)
            throws InterruptedException {
        // The vehicle is added to the server before sign-in so the account loads it with these
        // diagnostics.
        server.state().addVehicle(vin, "Chevrolet", model, "2020", diagnostics);
        return signedIn();
    }

    /** The same, leaving the app signed in and closed. */
    static void signIn(StubServer server, String vin, String model, String... diagnostics) throws InterruptedException {
        // Finishing the dashboard leaves the signed-in session stored for a later launch.
        startSignedIn(server, vin, model, diagnostics).finish();
    }
}
