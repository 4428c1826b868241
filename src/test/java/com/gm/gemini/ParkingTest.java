package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.serve;
import static com.gm.gemini.AppDriver.stopServing;
import static com.gm.gemini.AppDriver.storeAccount;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import com.gm.gemini.data.model.PersistedAccount;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.ParkingLocation;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.StubState;
import com.gm.gemini.model.DataDigest;
import unnamed.ParkingFragment;

/** Parking, opened by its route: the spot taken from the phone's location, cleared, walked back to. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = serve();
    }

    @After
    public void stopServer() {
        stopServing(server);
    }

    @Test
    public void setLocationStoresThePhoneFixThenClearLocationForgetsIt() {
        MainActivity main = parking();
        tapButton(main, "Set location");
        shadowOf(locationManager()).simulateLocation(fix(42.33, -83.04));
        idle();

        ParkingLocation spot = accounts().getParkingLocation(accounts().getSelectedVehicle());
        assertEquals(42.33, spot.getLatitude(), 1e-6);
        assertEquals(-83.04, spot.getLongitude(), 1e-6);

        tapButton(main, "Clear location");
        spot = accounts().getParkingLocation(accounts().getSelectedVehicle());
        assertFalse(spot.hasLatitudeAndLongitude());
    }

    @Test
    public void navigateOpensWalkingDirectionsToTheStoredSpot() {
        MainActivity main = parking();
        tapButton(main, "Set location");
        shadowOf(locationManager()).simulateLocation(fix(42.33, -83.04));
        idle();

        Intent directions = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=42.330000,-83.040000&mode=w"))
                .setPackage("com.google.android.apps.maps");
        ResolveInfo mapsApp = new ResolveInfo();
        mapsApp.activityInfo = new ActivityInfo();
        mapsApp.activityInfo.packageName = "com.google.android.apps.maps";
        mapsApp.activityInfo.name = "Maps";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(directions, mapsApp);

        tapButton(main, "Navigate");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(directions.getData(), started.getData());
    }

    static MainActivity parking() {
        storeAccount("US");
        PersistedVehicle vehicle = new Gson().fromJson("{\"vin\":\"" + DataDigest.digest(StubState.VIN) + "\",\"vinProtected\":\""
                + StubState.VIN + "\",\"make\":\"Chevrolet\",\"model\":\"Bolt EV\",\"year\":\"2020\"}", PersistedVehicle.class);
        vehicle.account = (PersistedAccount) accounts().getSelectedAccount();
        accounts().setSelectedVin(accounts().saveVehicle(vehicle, vehicle.account).getVin());
        MainActivity main = pickCountry("United States");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main.getNavigator().navigateTo("parking/show");
        idle();
        assertTrue(String.valueOf(current(main)), current(main) instanceof ParkingFragment);
        return main;
    }

    static void tapButton(MainActivity main, String label) {
        View text = find(current(main).getView(), label);
        assertNotNull(label + " " + texts(current(main).getView()), text);
        while (!text.hasOnClickListeners()) {
            text = (View) text.getParent();
        }
        text.performClick();
        idle();
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
