package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.services;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.storeSession;
import static com.gm.gemini.AppDriver.storeVehicle;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;
import com.gm.gemini.plugin_common_resources.ui.view.GeminiSwipeRefreshLayout;
import com.gm.plugin.vehicle_status.ui.card.VehicleStatusCardView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    static final String[] COMMANDS = {"lockDoor", "unlockDoor", "start", "cancelStart", "alert", "cancelAlert", "diagnostics"};
    static final String[] ICE = {"ODOMETER", "OIL LIFE", "TIRE PRESSURE", "FUEL TANK INFO", "FUEL LEVEL", "FUEL AMOUNT",
            "LIFETIME FUEL ECON", "LAST TRIP FUEL ECONOMY"};

    @Test
    public void statusCardOpensTheScreenAndPullToRefreshFillsItFromTheVehicle() throws Exception {
        MainActivity main = startSignedIn(server, new Intent(), StubState.VIN, "Equinox", ICE);

        find(main.getWindow().getDecorView(), VehicleStatusCardView.class).performClick();
        settle();
        assertTrue(current(main) instanceof VehicleStatusFragment);
        assertTrue(refresh(main).contains("DIAGNOSTICS"));

        // The stand-in's vehicle has driven 15234.5 km, shown in the miles of a US account.
        assertEquals("9,466 " + main.getString(R.string.global_unit_miles), texts(block(main, OdometerInfoBlock.class)).get(1));
    }

    @Test
    public void vehicleWithoutCommandsHidesTheBlocksAndRefusesRefresh() throws Exception {
        MainActivity main = startSignedIn(server, new Intent(), StubState.VIN, "Equinox", ICE);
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
        server.state().setDiagnostic(StubState.VIN, "OIL LIFE", "15", "%", null);
        server.state().setDiagnostic(StubState.VIN, "OIL LIFE STATUS", "RED", null, null);
        MainActivity main = openStatus(ICE);

        View oil = block(main, OilLifeInfoBlock.class);
        assertTrue(texts(oil).contains(main.getString(R.string.vehicle_status_label_oil_service_immediately)));
        assertTrue(texts(oil).contains("15%"));
        assertEquals(View.VISIBLE, oil.findViewById(R.id.schedule_service).getVisibility());

        server.state().setDiagnostic(StubState.VIN, "OIL LIFE", "85", "%", null);
        server.state().setDiagnostic(StubState.VIN, "OIL LIFE STATUS", "GREEN", null, null);
        refresh(main);
        assertTrue(texts(oil).contains(main.getString(R.string.vehicle_status_label_oil_good)));
        assertEquals(View.GONE, oil.findViewById(R.id.schedule_service).getVisibility());
    }

    @Test
    public void tirePressuresShowInPsiWithThePlacardAndTheWorstTire() throws Exception {
        StubState state = server.state();
        tire(state, "LF", "240", "GREEN");
        tire(state, "RF", "150", "RED");
        tire(state, "LR", "230", "GREEN");
        tire(state, "RR", "230", "GREEN");
        state.setDiagnostic(StubState.VIN, "TIRE PRESSURE PLACARD FRONT", "240", "KPA", null);
        state.setDiagnostic(StubState.VIN, "TIRE PRESSURE PLACARD REAR", "230", "KPA", null);
        MainActivity main = openStatus(ICE);

        List<String> shown = texts(block(main, TirePressureInfoBlock.class));
        assertTrue(shown.contains(main.getString(R.string.vehicle_status_label_tire_pressure_critical)));
        // Front left, front right, rear left, rear right.
        assertEquals(Arrays.asList("35 psi", "22 psi", "33 psi", "33 psi"), shown.subList(2, 6));
        assertEquals(String.format(main.getString(R.string.vehicle_status_label_tire_placard), "35 psi", "33 psi"), shown.get(6));
    }

    @Test
    public void fuelInTheRedAsksToRefuel() throws Exception {
        server.state().setDiagnostic(StubState.VIN, "FUEL LEVEL", "5", "%", "RED");
        server.state().setDiagnostic(StubState.VIN, "FUEL AMOUNT", "3", "L", null);
        server.state().setDiagnostic(StubState.VIN, "TOTAL RANGE", "40", "KM", null);
        MainActivity main = openStatus(ICE);

        List<String> shown = texts(block(main, FuelLevelInfoBlock.class));
        assertTrue(shown.contains(main.getString(R.string.vehicle_status_label_refuel_immediately)));
        assertTrue(shown.contains(main.getString(R.string.vehicle_status_label_low_fuel)));
    }

    @Test
    public void extendedRangeVehicleShowsBatteryAndFuelRange() throws Exception {
        server.state().setDiagnostic(StubState.VIN, "FUEL LEVEL", "60", "%", "GREEN");
        server.state().setDiagnostic(StubState.VIN, "TOTAL RANGE", "400", "KM", null);
        MainActivity main = openStatus("ODOMETER", "EV BATTERY LEVEL", "EV RANGE", "FUEL TANK INFO", "FUEL LEVEL");

        // 290 km of battery range and 400 km in all, in miles; 80 % battery and 60 % fuel.
        List<String> shown = texts(block(main, BatteryFuelRangeInfoBlock.class));
        String miles = main.getString(R.string.global_unit_miles);
        assertTrue(shown.contains(main.getString(R.string.vehicle_status_label_combine_range_data, "249", miles)));
        assertTrue(shown.contains(main.getString(R.string.vehicle_status_label_combine_range_data, "180", miles)));
        assertTrue(shown.containsAll(Arrays.asList("80%", "60%")));
    }

    @Test
    public void emptyBatteryOffersACallToRoadsideAssistance() throws Exception {
        server.state().setDiagnostic(StubState.VIN, "EV BATTERY LEVEL", "0", "%", null);
        server.state().setDiagnostic(StubState.VIN, "EV RANGE", "0", "KM", null);
        MainActivity main = openStatus("ODOMETER", "EV BATTERY LEVEL", "EV RANGE");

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
        server.state().setDiagnostic(StubState.VIN, "LIFETIME FUEL ECON", "8.5", "L/100KM", null);
        server.state().setDiagnostic(StubState.VIN, "LAST TRIP FUEL ECON", "7.1", "L/100KM", null);
        MainActivity main = openStatus(ICE);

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
        server.state().setDiagnostic(StubState.VIN, "FUEL LEVEL", "5", "%", "RED");
        server.state().setDiagnostic(StubState.VIN, "TOTAL RANGE", "40", "KM", null);
        tire(server.state(), "RF", "150", "RED");
        MainActivity main = openStatus(ICE);
        main.onBackPressed();
        settle();

        VehicleStatusCardView card = find(main.getWindow().getDecorView(), VehicleStatusCardView.class);
        assertTrue(texts(card).contains(main.getString(R.string.notifications_label_vehicle_status_dashboard_red_tire)));

        server.state().setDiagnostic(StubState.VIN, "FUEL LEVEL", "50", "%", "GREEN");
        tire(server.state(), "RF", "240", "GREEN");
        card.performClick();
        settle();
        refresh(main);
        main.onBackPressed();
        settle();
        card = find(main.getWindow().getDecorView(), VehicleStatusCardView.class);
        assertTrue(texts(card).contains(main.getString(R.string.vehicle_status_label_combine_range_data, "25",
                main.getString(R.string.global_unit_miles))));
    }

    private static void tire(StubState state, String wheel, String kpa, String status) {
        state.setDiagnostic(StubState.VIN, "TIRE PRESSURE " + wheel, kpa, "KPA", null);
        state.setDiagnostic(StubState.VIN, "TIRE PRESSURE " + wheel + " STATUS", status, null, null);
    }

    /** Opens the status screen of a vehicle that supports the diagnostics and pulls it to refresh. */
    private MainActivity openStatus(String... diagnostics) throws InterruptedException {
        MainActivity main = startSignedIn(server, new Intent(), StubState.VIN, "Equinox", diagnostics);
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
        assertNotNull(type.getSimpleName(), block);
        return block;
    }

    /** Signs in with a vehicle of the model that supports the diagnostics and opens the app on the intent. */
    static MainActivity startSignedIn(StubServer server, Intent intent, String vin, String model, String... diagnostics)
            throws InterruptedException {
        signIn(server, vin, model, diagnostics);
        return open(intent);
    }

    /** Opens the app on the intent, dropping the requests of its start-up chain. */
    static MainActivity open(Intent intent) throws InterruptedException {
        MainActivity main = next(launch(intent));
        settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // Requests of the start-up chain, not of the screen under test.
        }
        return main;
    }

    /**
     * Picks the country on the first run and signs in the stand-in's user the way a login stores
     * it, with a vehicle of the model that supports the diagnostics.
     */
    static void signIn(StubServer server, String vin, String model, String... diagnostics) {
        pickCountry("United States").finish();
        storeSession(server.state());
        storeVehicle(vehicle(vin, model, Arrays.asList(diagnostics)), COMMANDS);
    }

    private static Vehicle vehicle(String vin, String model, List<String> diagnostics) {
        List<CommandType> commands = new ArrayList<>();
        for (String command : COMMANDS) {
            commands.add(CommandType.valueOf(command));
        }
        return (Vehicle) Proxy.newProxyInstance(Vehicle.class.getClassLoader(), new Class<?>[] {Vehicle.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getVin":
                        case "getVinProtected":
                            return vin;
                        case "getMake":
                            return "Chevrolet";
                        case "getModel":
                            return model;
                        case "getYear":
                            return "2020";
                        case "getSupportedCommands":
                            return commands;
                        case "isCommandSupported":
                            return commands.contains(args[0]);
                        case "getSupportedDiagnostics":
                            return diagnostics;
                        case "isDiagnosticSupported":
                            return diagnostics.contains(args[0]);
                        case "getModuleFeatures":
                            return Arrays.asList();
                        case "commands":
                            List<com.gm.gemini.model.Command> list = new ArrayList<>();
                            for (String command : COMMANDS) {
                                list.add(() -> command);
                            }
                            return list;
                        default:
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }
}
