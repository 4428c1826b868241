/*
 * Checks the family link landing screen against the stub server. A boundary seeded in the server
 * state must appear in the manage-notifications list, and a boundary opened from that list and
 * deleted after confirming must be gone from the server. home builds the boundary JSON and landing
 * signs in and routes to the landing screen. Seeding must happen before landing so that the places
 * fetched afterwards include it.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ManageNotificationsFragment;

/** Family link from its landing screen: the places that notify, kept by the account service. */
@RunWith(RobolectricTestRunner.class)
public class FamilyLinkTest extends ServerTestBase {

    @Test
    public void manageNotificationsListsThePlacesOfTheAccount() throws Exception {
        server.state().addBoundary(home());
        MainActivity main = landing();

        tap(main, "Manage notifications");
        // runServices is called twice before the screen is checked, so the texts assertion runs
        // only after both passes.
        runServices();
        runServices();

        assertTrue(String.valueOf(current(main)), current(main) instanceof ManageNotificationsFragment);
        assertTrue(texts(current(main).getView()).toString(), texts(current(main).getView()).contains("Home"));
    }

    @Test
    public void aPlaceOpenedFromTheListIsDeletedAfterConfirming() throws Exception {
        server.state().addBoundary(home());
        MainActivity main = landing();
        tap(main, "Manage notifications");
        runServices();
        runServices();

        tap(main, "Home");
        settle();
        // Delete opens an alert dialog. Its positive button confirms, and settle then runServices
        // let the deletion run before the server's boundary count is read.
        tap(main, "Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        runServices();

        // Zero boundaries means the one seeded place was removed, not just hidden from the list.
        assertEquals(0, server.state().boundaries(false).size());
    }

    private static JsonObject home() {
        // "Home" is the nickname the tests tap and look for; the coordinates and radius 500 are
        // stored as JSON numbers.
        JsonObject home = new JsonObject();
        home.addProperty("nickname", "Home");
        home.addProperty("address", "1 Main St");
        home.addProperty("latitude", 42.33);
        home.addProperty("longitude", -83.04);
        home.addProperty("radius", 500);
        return home;
    }

    private static MainActivity landing() throws InterruptedException {
        MainActivity main = signedIn();
        main.getNavigator().navigateTo("family_link/landing");
        settle();
        return main;
    }
}
