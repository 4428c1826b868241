/*
 * Exercises Family Link under Robolectric with the owner signed in and the app started again,
 * checking the results in the server's state. One test locates the vehicle from the card and reads
 * the map's centre. Others add a notification contact through a phone book provider registered
 * under the contacts authority, delete a contact after confirmation, and opt in to location
 * sharing so that a place notifies a chosen contact. Pages are reached by tapping labels or
 * through the navigator's route names, and services are run by hand after each request because
 * nothing runs them on its own.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.restart;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.gm.gemini.location.ui.fullscreen.MapViewLayout;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;
import unnamed.R;

/** Family link beyond its place list: finding the vehicle, the notification contacts and who a place notifies. */
@RunWith(RobolectricTestRunner.class)
public class FamilyLinkMoreTest extends ServerTestBase {

    @Test
    public void findVehicleFromTheCardCentresTheMapOnTheVehicle() throws Exception {
        MainActivity main = familyLink(owner());
        tap(main, "Find vehicle");
        // The locate request waits behind a confirmation dialog, and runServices then carries it
        // out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runServices();

        Location shown = ((MapViewLayout) current(main).getView().findViewById(R.id.map_view_layout)).mapView.getLookAtLocation();
        // The map must centre on the vehicle's reported position to within 1e-6 degrees.
        assertEquals(42.3314, shown.getLatitude(), 1e-6);
        assertEquals(-83.0458, shown.getLongitude(), 1e-6);
    }

    @Test
    public void aContactPickedFromThePhoneBookIsSavedAsANotificationContact() throws Exception {
        // Registering PhoneBook under the contacts authority means the URI returned by the picker
        // is answered by this provider.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        MainActivity main = owner();
        main.getNavigator().navigateTo("family_link/add_contact");
        idle();
        tap(main, "Vehicle locate manage contacts add contact");
        // Tapping add contact must start a pick intent, and the test hands back a result pointing
        // at phone row 7 instead of opening a picker.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        idle();
        assertTrue(texts(current(main).getView()).containsAll(Arrays.asList("Jane Doe", "(313) 555-0142")));

        tap(main, "OK");
        runServices();
        JsonObject saved = server.state().contacts().get(0).getAsJsonObject();
        assertEquals("Jane Doe", saved.get("fullName").getAsString());
        // The number is saved in international form with the +1 prefix, unlike the formatted text
        // the provider returns.
        assertEquals("+13135550142", saved.get("phoneNumber").getAsString());
    }

    @Test
    public void aNotificationContactIsDeletedAfterConfirming() throws Exception {
        server.state().addContact(contact("Ann Roe", "+13135550100"));
        MainActivity main = familyLink(owner());
        tap(main, "Manage notifications");
        // Services run twice so that work queued during the first round also runs before the
        // contacts page opens.
        runServices();
        runServices();
        main.getNavigator().navigateTo("family_link/add_contact");
        idle();

        tap(main, "Ann Roe");
        tap(main, "Delete");
        // Delete asks for confirmation, and the contact is removed on the server only after the
        // positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        runServices();

        assertEquals(0, server.state().contacts().size());
    }

    @Test
    public void aContactChosenForAPlaceIsNotifiedOnceLocationSharingIsOptedIn() throws Exception {
        // The server state assigns the ids, which are kept to match against the notification it
        // later stores.
        String contactId = server.state().addContact(contact("Ann Roe", "+13135550100")).get("id").getAsString();
        String placeId = server.state().addBoundary(home()).get("id").getAsString();
        MainActivity main = familyLink(owner());
        tap(main, "Manage notifications");
        runServices();
        runServices();
        tap(main, "Home");
        settle();
        ((SwitchCompat) current(main).getView().findViewById(R.id.switch_compat)).performClick();
        idle();
        // OK on the place page leads to the location sharing dialog, whose positive button is the
        // opt-in.
        tap(main, "OK");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The opt-in and then the update start their services from background threads.
        for (int round = 0; round < 5 && server.state().vehicleNotifications(placeId).getAsJsonArray("vehicleNotifications").size() == 0; round++) {
            runServices();
        }
        // The loop stops after five rounds or as soon as the place has a notification, and the
        // opt-in command must be among the server's completed commands.
        assertTrue(server.state().completedCommands().contains("dataServiceOptIn"));
        JsonObject notification = server.state().vehicleNotifications(placeId).getAsJsonArray("vehicleNotifications").get(0).getAsJsonObject();
        assertEquals(contactId, notification.getAsJsonArray("contactIds").get(0).getAsString());
        // The stored notification ties the chosen contact's id to the signed-in vehicle's VIN.
        assertEquals(StubState.VIN, notification.get("vin").getAsString());
    }

    /** The phone book with one number. */
    public static final class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider was created; it keeps no state.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns use the raw names for display name and first data field. Every query
            // returns this same single row whatever the URI, projection or selection, so any
            // contact id resolves to it.
            MatrixCursor cursor = new MatrixCursor(new String[] {"display_name", "data1"});
            cursor.addRow(new Object[] {"Jane Doe", "(313) 555-0142"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider reports no type and supports no writes; insert, delete and update all
            // report that nothing changed.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The dashboard of the stand-in's owner, signed in from the log-in card, whose vehicle can be
     * located and shares its location, with the app started again.
     */
    static MainActivity owner() throws InterruptedException {
        // The sign-in activity is finished and the app is started again, so the owner's dashboard
        // comes from the start-up path.
        signedIn().finish();
        return restart(new Intent());
    }

    private static JsonObject contact(String name, String phone) {
        JsonObject contact = new JsonObject();
        contact.addProperty("fullName", name);
        contact.addProperty("phoneNumber", phone);
        return contact;
    }

    private static JsonObject home() {
        JsonObject home = new JsonObject();
        home.addProperty("nickname", "Home");
        home.addProperty("address", "1 Main St");
        home.addProperty("latitude", 42.33);
        home.addProperty("longitude", -83.04);
        home.addProperty("radius", 500);
        return home;
    }

    /** Opens Family Link from its dashboard card. */
    private static MainActivity familyLink(MainActivity main) throws InterruptedException {
        // The card is found by its label and then walked up to the first ancestor with a click
        // listener, the same way card() does.
        View card = find(main.findViewById(R.id.container_cards), "Dashboard family link");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        settle();
        return main;
    }
}
