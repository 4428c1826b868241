/*
 * Checks the charging-station search for a car registered with only odometer, battery level and
 * range diagnostics. A search reached from the battery range block of the status screen, and one
 * opened by the navigation route with SearchChargeStations=YES, both list the stub's single
 * station. station() opens that station's details so the tests can check which connectors are
 * shown against chargers added to the stub's station P-1. The list helpers row and rows come from
 * NavigationTest.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.texts;
import static com.gm.gemini.NavigationTest.row;
import static com.gm.gemini.NavigationTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ListView;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubState;
import unnamed.BatteryRangeInfoBlock;
import unnamed.NavFragment;
import unnamed.PoiDetailsFragment;
import unnamed.R;
import unnamed.VehicleStatusFragment;

/** Finding charging stations for a battery-electric vehicle and a station's connectors. */
@RunWith(RobolectricTestRunner.class)
public class ChargerSearchTest extends ServerTestBase {
    /**
     * No fuel or plug diagnostics are listed, unlike the plug-in hybrid of ChargeSettingsTest.
     */
    private static final String[] BEV = {"ODOMETER", "EV BATTERY LEVEL", "EV RANGE"};

    /** The phone lets the app know where it is, so the navigation screen shows its map. */
    @Before
    public void allowLocation() {
        // The permission is granted before each test, ahead of any sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void findChargingStationOnTheBatteryRangeListsTheChargingPlaces() throws Exception {
        // startSignedIn registers the car with the listed diagnostics and signs in.
        MainActivity main = VehicleStatusTest.startSignedIn(server, StubState.VIN, "Bolt EV", BEV);
        main.getNavigator().navigateTo("vehiclestatus/show");
        settle();
        ((VehicleStatusFragment) current(main)).onRefreshStarted();
        runVehicleService();

        // The label is searched only inside the battery range block, so the button clicked is that
        // block's.
        View battery = find(current(main).getView(), BatteryRangeInfoBlock.class);
        find(battery, main.getString(R.string.vehicle_status_label_find_charging_station)).performClick();
        settle();

        assertTrue(String.valueOf(current(main)), current(main) instanceof NavFragment);
        // The stub's search returns exactly one station.
        assertEquals(List.of("Downtown Charging Hub"), rows(main));
    }

    @Test
    public void aChargingStationShowsOnlyTheConnectorsTheVehicleCanUse() throws Exception {
        // The added charger has a J1772 connector, a Level 2 feed and the operator's own connector
        // type; the last argument is passed as 4.
        server.state().addCharger("P-1", "IEC 62196-2 type 1 (SAE J1772)", "Level 2 - 208/240VAC @ 30A", "Tesla Connector", 4);
        MainActivity main = station();

        List<String> shown = texts(current(main).getView());
        // The details show the station as public and show the Level 2 feed label.
        assertTrue(shown.toString(), shown.containsAll(List.of(main.getString(R.string.navigation_label_public_station),
                main.getString(R.string.navigation_label_power_feed_level2))));
        // The operator's own connectors are left out: one connector row, the two J1772 plugs.
        assertEquals(shown.toString(), 1, Collections.frequency(shown, main.getString(R.string.navigation_label_power_feed_level2)));
    }

    @Test
    public void aStationWithOnlyForeignConnectorsIsMarkedIncompatible() throws Exception {
        // Removing P-1's existing chargers first leaves only the Type 2 charger added next, so no
        // usable connector remains.
        server.state().clearChargers("P-1");
        server.state().addCharger("P-1", "IEC 62196-2 type 2 (Mennekes)", "Level 2 - 208/240VAC @ 30A", "Type 2", 2);
        MainActivity main = station();

        List<String> shown = texts(current(main).getView());
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.navigation_label_charging_station_incompatible)));
        // With no usable connector, no AC charger connector row is shown.
        assertFalse(shown.toString(), shown.contains(main.getString(R.string.navigation_label_connector_type_ac_charger)));
    }

    /** A BEV owner's charge-station search, opened by its route, and the details of its first station. */
    private MainActivity station() throws Exception {
        MainActivity main = VehicleStatusTest.startSignedIn(server, StubState.VIN, "Bolt EV", BEV);
        // The query parameter opens the navigation screen directly in charging-station search.
        main.getNavigator().navigateTo("navigation/show?SearchChargeStations=YES");
        settle();
        // The list is checked before a row is tapped, so a wrong search fails here rather than on
        // an empty list.
        assertEquals(List.of("Downtown Charging Hub"), rows(main));
        ListView list = (ListView) current(main).getView().findViewById(R.id.navResultsList);
        // Tapping the row's submit arrow, not the row itself, opens the station's details.
        row(list, 0).findViewById(R.id.submit_arrow).performClick();
        settle();
        assertTrue(String.valueOf(current(main)), current(main) instanceof PoiDetailsFragment);
        return main;
    }
}
