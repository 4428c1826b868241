package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.serve;
import static com.gm.gemini.AppDriver.services;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.stopServing;
import static com.gm.gemini.AppDriver.storeSession;
import static com.gm.gemini.AppDriver.storeVehicle;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.gm.gemini.data.model.PersistedService;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.DataDigest;
import com.gm.gemini.model.Vehicle;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;
import server.StubState;
import unnamed.AcceptanceUpdate;
import unnamed.DemoMode;

/** Location sharing of the vehicle from family link's manage-notifications screen. */
@RunWith(RobolectricTestRunner.class)
public class LocationSharingTest {
    private static final String OPT_OUT = "Vehicle locate opt out opt out";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = serve();
    }

    @After
    public void stopServer() {
        stopServing(server);
        DemoMode.getInstance().reset();
    }

    @Test
    public void optingOutStopsSharingAndTakesTheOptOutAway() throws Exception {
        server.state().optInDataService(StubState.VIN, "LOCATION_SHARING");
        MainActivity main = manageNotifications();

        tap(main, OPT_OUT);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        runServices();
        runServices();

        assertFalse(server.state().isDataServiceOptedIn(StubState.VIN, "LOCATION_SHARING"));
        assertFalse(texts(current(main).getView()).toString(), texts(current(main).getView()).contains(OPT_OUT));
    }

    @Test
    public void theOptOutIsOfferedOnlyWhileTheVehicleShares() throws Exception {
        MainActivity main = manageNotifications();

        assertFalse(texts(current(main).getView()).contains(OPT_OUT));
    }

    @Test
    public void cancellingTheOptOutKeepsSharing() throws Exception {
        server.state().optInDataService(StubState.VIN, "LOCATION_SHARING");
        MainActivity main = manageNotifications();

        tap(main, OPT_OUT);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        runServices();

        assertTrue(server.state().isDataServiceOptedIn(StubState.VIN, "LOCATION_SHARING"));
        assertTrue(texts(current(main).getView()).contains(OPT_OUT));
    }

    /**
     * Signs in the stand-in's owner with a vehicle that may share its location, asks the vehicle
     * for its data services as a refresh does, and opens manage notifications from family link.
     */
    private MainActivity manageNotifications() throws InterruptedException {
        pickCountry("United States").finish();
        storeSession(server.state());
        Gson gson = new Gson();
        Vehicle vehicle = storeVehicle(gson.fromJson("{\"vin\":\"" + DataDigest.digest(StubState.VIN) + "\",\"vinProtected\":\""
                + StubState.VIN + "\",\"make\":\"Chevrolet\",\"model\":\"Bolt EV\",\"year\":\"2020\","
                + "\"supportedCommands\":[\"location\"]}", PersistedVehicle.class), "location");
        accounts().saveService(gson.fromJson("{\"serviceId\":\"LOCATION_SHARING\",\"isCapable\":true,\"isEntitled\":true}",
                PersistedService.class), vehicle);
        accounts().saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate(accounts().getSelectedAccount().getCountryCode(), true));
        MainActivity main = next(launch(new Intent()));
        runServices();
        services().vehicleServiceHelper().requestDataServiceStatus();
        runServices();
        main.getNavigator().navigateTo("family_link/landing");
        settle();
        tap(main, "Manage notifications");
        runServices();
        runServices();
        return main;
    }

    private static void tap(MainActivity main, String label) throws InterruptedException {
        View text = find(current(main).getView(), label);
        assertNotNull(label + " " + texts(current(main).getView()), text);
        while (!text.hasOnClickListeners()) {
            text = (View) text.getParent();
        }
        text.performClick();
        idle();
    }
}
