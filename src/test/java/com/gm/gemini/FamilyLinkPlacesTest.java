/*
 * Drives the family link place screens against the stub server with demo mode off. It checks three
 * things: that a query typed into the address search yields suggestions, that a picked suggestion
 * is saved as a boundary, and that an existing boundary can be renamed. Each test signs in,
 * navigates by route name, then checks both the UI (the current screen and its texts) and the
 * server state's boundary list. The helpers run in a fixed order: chooseLocation leaves the
 * choose-location screen current, search opens the search dialog from that screen, and pick acts
 * on the AddressSearchView that search returns.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import android.support.v7.widget.SearchView;

import java.lang.reflect.Field;

import com.gm.plugin.family_link.ui.fullscreen.AddressSearchView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LocationDetailsFragment;
import unnamed.R;

/** Family link's place screen: searching an address and saving it as a place. */
@RunWith(RobolectricTestRunner.class)
public class FamilyLinkPlacesTest extends ServerTestBase.DemoModeOff {

    @Test
    public void typingAnAddressSuggestsTheMatchingPlaces() throws Exception {
        // The test expects exactly one of the server's places to match the query "charg", and that
        // match must be the charging hub.
        AddressSearchView search = search(chooseLocation(), "charg");

        assertEquals(1, search.suggestionsAdapter.suggestions.size());
        assertEquals("Downtown Charging Hub", search.suggestionsAdapter.suggestions.get(0).getName());
    }

    @Test
    public void aPickedAddressIsSavedAsAPlaceAndItsDetailsShown() throws Exception {
        MainActivity main = chooseLocation();
        // The pick fills the form from suggestion 0, so the save button should already be enabled
        // when it is checked below.
        pick(search(main, "charg"));
        idle();
        // Asserting the button is enabled first makes a form the pick left incomplete fail here,
        // not later at the server check.
        assertTrue(current(main).getView().findViewById(R.id.header_save_button).isEnabled());
        current(main).getView().findViewById(R.id.header_save_button).performClick();
        // The calls run in the order idle, runServices, settle, so the click, the service call it
        // leads to and the screen change after it have all run before the server state is read.
        idle();
        runServices();
        settle();

        // No boundary was added earlier in this test, so the saved place is expected at index 0 of
        // boundaries(false).
        JsonObject saved = server.state().boundaries(false).get(0).getAsJsonObject();
        assertEquals("Downtown Charging Hub", saved.get("nickname").getAsString());
        assertTrue(String.valueOf(current(main)), current(main) instanceof LocationDetailsFragment);
        assertTrue(texts(current(main).getView()).toString(), texts(current(main).getView()).contains("Downtown Charging Hub"));
    }

    @Test
    public void aRenamedPlaceIsUpdatedInPlace() throws Exception {
        // The existing place is put into the server state before sign-in, so the list fetched
        // after "Manage notifications" contains it.
        JsonObject home = new JsonObject();
        home.addProperty("nickname", "Home");
        home.addProperty("address", "1 Main St");
        home.addProperty("latitude", 42.33);
        home.addProperty("longitude", -83.04);
        home.addProperty("radius", 500);
        server.state().addBoundary(home);
        MainActivity main = signedIn();
        main.getNavigator().navigateTo("family_link/landing");
        settle();
        tap(main, "Manage notifications");
        // runServices is called twice before the list is tapped, the same count FamilyLinkTest
        // uses before it reads the places list.
        runServices();
        runServices();
        tap(main, "Home");
        settle();
        tap(main, "Edit location");
        settle();

        ((TextView) current(main).getView().findViewById(R.id.nickname_edittext)).setText("Mom's");
        assertTrue(current(main).getView().findViewById(R.id.header_save_button).isEnabled());
        current(main).getView().findViewById(R.id.header_save_button).performClick();
        idle();
        runServices();
        settle();

        // A size of 1 shows that the save replaced the existing boundary rather than adding a
        // second one.
        assertEquals(1, server.state().boundaries(false).size());
        JsonObject saved = server.state().boundaries(false).get(0).getAsJsonObject();
        assertEquals("Mom's", saved.get("nickname").getAsString());
        assertEquals("1 Main St", saved.get("address").getAsString());
        assertTrue(String.valueOf(current(main)), current(main) instanceof LocationDetailsFragment);
    }

    /**
     * Opens the choose-location route for a freshly signed-in account; search expects this screen
     * to be current.
     */
    private static MainActivity chooseLocation() throws InterruptedException {
        MainActivity main = signedIn();
        main.getNavigator().navigateTo("family_link/choose_location");
        settle();
        return main;
    }

    /** Taps the first suggestion of the search. */
    private static void pick(AddressSearchView search) throws Exception {
        // SearchView keeps its suggestion listener in a private field, so reflection reads it and
        // calls onSuggestionClick(0) directly, as a tap on the first row would.
        Field listener = SearchView.class.getDeclaredField("mOnSuggestionListener");
        listener.setAccessible(true);
        ((SearchView.OnSuggestionListener) listener.get(search)).onSuggestionClick(0);
    }

    private static AddressSearchView search(MainActivity main, String query) throws InterruptedException {
        // Clicking the search text opens a dialog, and ShadowDialog.getLatestDialog returns the
        // most recent one, which holds the AddressSearchView.
        current(main).getView().findViewById(R.id.textViewSearchView).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AddressSearchView search = (AddressSearchView) dialog.findViewById(R.id.searchView);
        // With submit false the query text changes without being submitted; settle runs before the
        // caller reads the suggestions adapter.
        search.setQuery(query, false);
        settle();
        return search;
    }
}
