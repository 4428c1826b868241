/*
 * Exercises the parking screen in two setups: a signed-in owner whose car reports its own
 * position, and a stored vehicle whose spot comes from a simulated phone fix. Tests reach the
 * screen through signedInParking or parking, drive it by tapping labelled views and read the
 * outcome from the accounts store's parking location for the selected vehicle. The static helpers
 * parking, locationManager and fix are package-visible, and ParkingMoreTest imports them for its
 * own spot setup. Both setups grant fine-location permission before navigating to "parking/show".
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.click;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.storeAccount;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.SettingsTest.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.gm.gemini.data.model.PersistedAccount;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.ParkingLocation;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubState;
import com.gm.gemini.model.DataDigest;
import unnamed.ParkingFragment;
import unnamed.R;

/**
 * Parking: the spot where the signed-in owner's car reports it is, after the location-use prompt;
 * for a car that cannot be located, the phone's fix, cleared and walked back to.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest extends ServerTestBase {

    @Test
    public void locateVehicleAsksOnceForTheLegalPromptThenStoresWhereTheCarIsUntilCleared() throws Exception {
        MainActivity main = signedInParking();

        // The first locate opens the legal prompt; its positive button accepts it so the request
        // can go ahead.
        click(current(main).getView(), main.getString(R.string.navigation_label_locate_vehicle));
        AlertDialog prompt = shownDialog(main.getString(R.string.vehicle_locate_legal_find_vehicle_prompt));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // runServices runs the queued services so the locate request finishes; the car's reported
        // position must then be stored within 1e-6 degrees.
        runServices();
        ParkingLocation spot = accounts().getParkingLocation(accounts().getSelectedVehicle());
        assertEquals(42.3314, spot.getLatitude(), 1e-6);
        assertEquals(-83.0458, spot.getLongitude(), 1e-6);

        // Clearing keeps a ParkingLocation for the vehicle but without coordinates, which is why
        // hasLatitudeAndLongitude is checked rather than null.
        tap(main, main.getString(R.string.parking_button_label_clear_location));
        assertFalse(accounts().getParkingLocation(accounts().getSelectedVehicle()).hasLatitudeAndLongitude());
        // A second locate must not bring the prompt back: the dialog from the first round stays
        // closed and the services store a spot without asking again.
        click(current(main).getView(), main.getString(R.string.navigation_label_locate_vehicle));
        assertFalse(prompt.isShowing());
        runServices();
        assertTrue(accounts().getParkingLocation(accounts().getSelectedVehicle()).hasLatitudeAndLongitude());
    }

    @Test
    public void setLocationStoresThePhoneFixThenClearLocationForgetsIt() {
        MainActivity main = parking();
        tap(main, "Set location");
        // The shadow hands this fix to the location manager's listeners; idle() lets the screen
        // store it as the spot.
        shadowOf(locationManager()).simulateLocation(fix(42.33, -83.04));
        idle();

        ParkingLocation spot = accounts().getParkingLocation(accounts().getSelectedVehicle());
        assertEquals(42.33, spot.getLatitude(), 1e-6);
        assertEquals(-83.04, spot.getLongitude(), 1e-6);

        // After clearing, a ParkingLocation still comes back for the vehicle, now without
        // coordinates.
        tap(main, "Clear location");
        spot = accounts().getParkingLocation(accounts().getSelectedVehicle());
        assertFalse(spot.hasLatitudeAndLongitude());
    }

    @Test
    public void navigateOpensWalkingDirectionsToTheStoredSpot() {
        MainActivity main = parking();
        tap(main, "Set location");
        shadowOf(locationManager()).simulateLocation(fix(42.33, -83.04));
        idle();

        // The expected intent asks for walking directions (mode=w) with six decimals per
        // coordinate, so 42.33 is written as 42.330000 and -83.04 as -83.040000.
        Intent directions = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=42.330000,-83.040000&mode=w"))
                .setPackage("com.google.android.apps.maps");
        ResolveInfo mapsApp = new ResolveInfo();
        mapsApp.activityInfo = new ActivityInfo();
        mapsApp.activityInfo.packageName = "com.google.android.apps.maps";
        mapsApp.activityInfo.name = "Maps";
        // Registering a resolver for this intent makes the maps package appear installed; without
        // it the package manager would resolve nothing for the intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(directions, mapsApp);

        tap(main, "Navigate");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        // Only the data URI is compared, so the check holds whatever extras or flags the started
        // intent carries.
        assertEquals(directions.getData(), started.getData());
    }

    /**
     * Parking opened by the stand-in's owner, signed in from the log-in card; the dashboard shows
     * no parking card for a vehicle capable of location sharing.
     */
    static MainActivity signedInParking() throws InterruptedException {
        MainActivity main = signedIn();
        // The permission is granted before navigation, so the parking screen finds it already held
        // when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        main.getNavigator().navigateTo("parking/show");
        settle();
        // The failure message names whichever fragment is current instead.
        assertTrue(String.valueOf(current(main)), current(main) instanceof ParkingFragment);
        return main;
    }

    /** Parking for a car without the location command, which takes the phone's fix. */
    static MainActivity parking() {
        // An account for the US is stored first, since the vehicle below is attached to the
        // selected account.
        storeAccount("US");
        // The JSON sets the digest of StubState.VIN as vin and the raw VIN as vinProtected, with
        // make, model and year but no command list.
        PersistedVehicle vehicle = new Gson().fromJson("{\"vin\":\"" + DataDigest.digest(StubState.VIN) + "\",\"vinProtected\":\""
                + StubState.VIN + "\",\"make\":\"Chevrolet\",\"model\":\"Bolt EV\",\"year\":\"2020\"}", PersistedVehicle.class);
        vehicle.account = (PersistedAccount) accounts().getSelectedAccount();
        // saveVehicle stores the vehicle under the account and its VIN becomes the selected one,
        // so getSelectedVehicle in the tests returns it.
        accounts().setSelectedVin(accounts().saveVehicle(vehicle, vehicle.account).getVin());
        // pickCountry launches MainActivity through the country picker; the returned activity is
        // the one the tests drive.
        MainActivity main = pickCountry("United States");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // GPS is enabled on the shadow, the same provider fix() stamps on its locations.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main.getNavigator().navigateTo("parking/show");
        idle();
        assertTrue(String.valueOf(current(main)), current(main) instanceof ParkingFragment);
        return main;
    }

    /**
     * The application's location manager, whose shadow the tests use to enable GPS and simulate
     * fixes.
     */
    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static Location fix(double latitude, double longitude) {
        // A GPS fix with 5 m accuracy stamped with the current time, built from the two given
        // coordinates in degrees.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
