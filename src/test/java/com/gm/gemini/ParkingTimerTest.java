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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;

import com.gm.gemini.data.model.PersistedAccount;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.DataDigest;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.StubState;
import unnamed.ParkingFragment;

/** The parking screen's timer button and the photo of the spot taken with the camera app. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTimerTest {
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
    public void parkingShowsTheSetTimerButton() {
        MainActivity main = parking();
        assertTrue(texts(current(main).getView()).toString(), texts(current(main).getView()).contains("Set timer"));
    }

    @Test
    public void aPhotoTakenWithTheCameraAppIsStoredForTheSpot() {
        MainActivity main = parking();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        tap(main, "Add photo");
        tap(main, "Take photo");
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        idle();

        String photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString();
        assertEquals(photo, ((ParkingFragment) current(main)).parkingModel.getPhotoUri());
    }

    private static MainActivity parking() {
        storeAccount("US");
        PersistedVehicle vehicle = new Gson().fromJson("{\"vin\":\"" + DataDigest.digest(StubState.VIN) + "\",\"vinProtected\":\""
                + StubState.VIN + "\",\"make\":\"Chevrolet\",\"model\":\"Bolt EV\",\"year\":\"2020\"}", PersistedVehicle.class);
        vehicle.account = (PersistedAccount) accounts().getSelectedAccount();
        accounts().setSelectedVin(accounts().saveVehicle(vehicle, vehicle.account).getVin());
        MainActivity main = pickCountry("United States");
        main.getNavigator().navigateTo("parking/show");
        idle();
        assertTrue(String.valueOf(current(main)), current(main) instanceof ParkingFragment);
        return main;
    }

    private static void tap(MainActivity main, String label) {
        View button = find(current(main).getView(), label);
        assertNotNull(label + " " + texts(current(main).getView()), button);
        assertTrue(label, button.isShown());
        button.performClick();
        idle();
    }
}
