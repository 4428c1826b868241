/*
 * Tests the opt-out from vehicle location sharing on family link's manage-notifications screen,
 * checking both the server's state and the texts on screen. manageNotifications signs in, requests
 * data-service status, navigates and runs the services. Tests that need sharing opt the vehicle in
 * on the server first, then tap the opt-out and confirm or cancel its dialog.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.services;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;

/** Location sharing of the vehicle from family link's manage-notifications screen. */
@RunWith(RobolectricTestRunner.class)
public class LocationSharingTest extends ServerTestBase {
    /**
     * This is the exact visible text of the opt-out entry, used both to tap it and to test whether
     * it is listed.
     */
    private static final String OPT_OUT = "Vehicle locate opt out opt out";

    @Test
    public void optingOutStopsSharingAndTakesTheOptOutAway() throws Exception {
        // The vehicle is opted in on the server before sign-in, so the status request reports that
        // it shares.
        server.state().optInDataService(StubState.VIN, "LOCATION_SHARING");
        MainActivity main = manageNotifications();

        tap(main, OPT_OUT);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        runServices();
        // A second run lets work queued during the first run finish before the assertions.
        runServices();

        assertFalse(server.state().isDataServiceOptedIn(StubState.VIN, "LOCATION_SHARING"));
        assertFalse(texts(current(main).getView()).toString(), texts(current(main).getView()).contains(OPT_OUT));
    }

    @Test
    public void theOptOutIsOfferedOnlyWhileTheVehicleShares() throws Exception {
        MainActivity main = manageNotifications();

        // Without an opt-in on the server, the entry is not offered.
        assertFalse(texts(current(main).getView()).contains(OPT_OUT));
    }

    @Test
    public void cancellingTheOptOutKeepsSharing() throws Exception {
        server.state().optInDataService(StubState.VIN, "LOCATION_SHARING");
        MainActivity main = manageNotifications();

        tap(main, OPT_OUT);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Even after the cancelled dialog, running services leaves the server's opt-in in place.
        runServices();

        assertTrue(server.state().isDataServiceOptedIn(StubState.VIN, "LOCATION_SHARING"));
        assertTrue(texts(current(main).getView()).contains(OPT_OUT));
    }

    /**
     * Signs in the stand-in's owner with a vehicle that may share its location, asks the vehicle
     * for its data services as a refresh does, and opens manage notifications from family link.
     */
    private MainActivity manageNotifications() throws InterruptedException {
        MainActivity main = FamilyLinkMoreTest.owner();
        runServices();
        // The status is requested explicitly, and services run on both sides of the request, so
        // the screen opens with the vehicle's sharing state known.
        services().vehicleServiceHelper().requestDataServiceStatus();
        runServices();
        // Family link's landing is reached through the navigator's route, and Manage notifications
        // is then tapped there.
        main.getNavigator().navigateTo("family_link/landing");
        settle();
        tap(main, "Manage notifications");
        runServices();
        runServices();
        return main;
    }
}
