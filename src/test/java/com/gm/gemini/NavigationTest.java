/*
 * Drives the navigation map screen, and the screens it opens, against the test server with demo
 * mode off. The tests cover place suggestions and search, a contact's address, recent searches, a
 * place's details, and commands sent to the vehicle. Most tests build on navigation(), which
 * grants the permissions and routes to the map screen, and on details(), which searches "Detroit"
 * and opens one result's details. Vehicle commands are checked by running the vehicle service with
 * runVehicleService(), which returns the command names, and then reading the destinations the
 * server recorded for the VIN. rows() and row() read results straight from the adapter, so no
 * layout pass is needed.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.confirmDial;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.installDialer;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.gm.gemini.location.ui.fullscreen.MapViewLayout;
import com.gm.gemini.plugin_common_resources.location.ReverseGeoCodeService;
import com.gm.gemini.model.RecentNavItem;
import com.gm.plugin.nav.ui.fullscreen.SearchViewWithDropdown;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;
import unnamed.AddressResolver;
import unnamed.NavFragment;
import unnamed.PoiDetailsFragment;
import unnamed.R;
import unnamed.ServiceBaseUrl;
import unnamed.UpsellFragment2;
import unnamed.WebFragment;

/**
 * Navigation from its map screen: the place search of the web services' stand-in, the places'
 * details and sending them to the vehicle, the vehicle's location and the navigation plans.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends ServerTestBase.DemoModeOff {

    @Test
    public void typingSuggestsPlacesAndSearchingListsTheMatchingOnes() throws Exception {
        MainActivity main = navigation();
        SearchViewWithDropdown search = (SearchViewWithDropdown) current(main).getView().findViewById(R.id.searchViewWithDropdown);

        // The field is focused before typing, and the suggestions are read from the dropdown's
        // cursor rather than from views.
        search.searchInput.requestFocus();
        search.searchInput.setText("charg");
        settle();
        // Only one place matches "charg", and its label column names it.
        assertEquals(1, search.cursor.getCount());
        search.cursor.moveToFirst();
        assertEquals("Downtown Charging Hub", search.cursor.getString(search.cursor.getColumnIndex("label")));

        search.searchInput.setText("Detroit");
        // The search is submitted through the keyboard's search action. For "Detroit" the server
        // returns two places, in the order checked.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(List.of("Downtown Charging Hub", "Midtown Fuel"), rows(main));
    }

    @Test
    public void aContactsAddressIsLookedUpAndShown() throws Exception {
        MainActivity main = navigation();
        SearchViewWithDropdown search = (SearchViewWithDropdown) current(main).getView().findViewById(R.id.searchViewWithDropdown);
        search.searchInput.requestFocus();
        idle();
        ListView recents = search.suggestionsLayout.recentsList;
        // The first recents row is the Contacts entry that starts the contact pick.
        View contacts = row(recents, 0);
        assertEquals("Contacts", texts(contacts).get(0));
        contacts.performClick();
        idle();

        // Robolectric shows no permission dialog, so the test grants the permission and replays
        // the request the activity last made as a granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A contact row with id 7 holds a display name and a formatted address. It is registered
        // with the content resolver for that URI, so a query on the picked URI returns it.
        Uri contact = Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7");
        RoboCursor address = new RoboCursor();
        address.setColumnNames(List.of(ContactsContract.CommonDataKinds.StructuredPostal.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
        address.setResults(new Object[][] {{"Aunt May", "1 Woodward Ave, Detroit, MI 48226"}});
        shadowOf(main.getContentResolver()).setCursor(contact, address);
        // The picked contact is delivered to the pending ACTION_PICK request with RESULT_OK.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        settle();

        // The contact's address is searched and matches one place. The query field then shows the
        // contact's name, not the address.
        assertEquals(List.of("Downtown Charging Hub"), rows(main));
        assertEquals("Aunt May", search.getSearchQueryString());
    }

    @Test
    public void anEarlierSearchIsPickedAgainFromTheRecents() throws Exception {
        MainActivity main = navigation();
        SearchViewWithDropdown search = (SearchViewWithDropdown) current(main).getView().findViewById(R.id.searchViewWithDropdown);
        search.searchInput.requestFocus();
        // Two searches are run so the recents hold both. After the second search, "Cass", only
        // Midtown Fuel is listed.
        for (String query : new String[] {"Woodward", "Cass"}) {
            search.searchInput.setText(query);
            search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            settle();
        }
        assertEquals(List.of("Midtown Fuel"), rows(main));

        search.searchInput.requestFocus();
        // Clearing the focused field brings back the recents list, where position 2 must hold the
        // earlier "Woodward" search.
        search.searchInput.setText("");
        idle();
        ListView recents = search.suggestionsLayout.recentsList;
        View earlier = row(recents, 2);
        assertEquals("Woodward", texts(earlier).get(0));
        earlier.performClick();
        settle();

        assertEquals(List.of("Downtown Charging Hub"), rows(main));
    }

    @Test
    public void locateVehicleAfterTheLegalPromptCentresTheMapOnTheVehicle() throws Exception {
        // Opens a place's details and goes back, so the map screen is reached after a search has
        // run.
        MainActivity main = details("Midtown Fuel");
        main.onBackPressed();
        settle();
        assertTrue(String.valueOf(current(main)), current(main) instanceof NavFragment);

        current(main).getView().findViewById(R.id.locateVehicleButton).performClick();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Exactly one command, VEHICLE_LOCATION, may be run for the locate request.
        assertEquals(List.of("VEHICLE_LOCATION"), runVehicleService());

        Location shown = ((MapViewLayout) current(main).getView().findViewById(R.id.map_view_layout)).mapView.getLookAtLocation();
        // The map must look at the vehicle's coordinates, within 1e-6 degrees.
        assertEquals(42.3314, shown.getLatitude(), 1e-6);
        assertEquals(-83.0458, shown.getLongitude(), 1e-6);
    }

    @Test
    public void theAccidentReportShowsTheAddressOfThePhonesFix() throws Exception {
        // Permission and an enabled GPS provider are set before sign-in, so the screen can ask for
        // a fix when the button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address found = new Address(Locale.US);
        found.setAddressLine(0, "1 Woodward Ave");
        found.setAddressLine(1, "Detroit, MI 48226");
        MainActivity main = signedIn();
        main.getNavigator().navigate("accident-report/show");
        settle();
        runServices();

        current(main).getView().findViewById(R.id.currentLocationButton).performClick();
        idle();
        // A GPS fix near the address is fed in through the location shadow, with its time set to
        // now.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(42.3290);
        fix.setLongitude(-83.0456);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        idle();
        // The fix must start the reverse geocoding service. Robolectric records started services
        // instead of running them, so the service is built from that intent.
        Intent geocode = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReverseGeoCodeService.class.getName(), geocode.getComponent().getClassName());
        IntentServiceController<ReverseGeoCodeService> service = Robolectric.buildIntentService(ReverseGeoCodeService.class, geocode).create();
        // The resolver's geocoder is a private field, so it is reached through reflection and its
        // shadow is set to return the prepared address for any lookup.
        Field geocoder = AddressResolver.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(service.get().addressResolver)).setFromLocation(List.of(found));
        // The intent is handled on the test thread, and idle() then delivers the result to the
        // report screen.
        service.handleIntent();
        idle();

        List<String> shown = texts(current(main).getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("1 Woodward Ave", "Detroit, MI 48226")));
    }

    @Test
    public void aPlaceOfTheResultsShowsItsDetailsAndCallsIt() throws Exception {
        MainActivity main = details("Downtown Charging Hub");
        // A dialer is installed before the tap so the call has an app to open, and confirmDial()
        // returns the tel URI it was given.
        installDialer();

        List<String> shown = texts(current(main).getView());
        // The details must show the name, the formatted address and the phone number.
        assertTrue(shown.toString(), shown.containsAll(List.of("Downtown Charging Hub", "1 Woodward Ave, Detroit, MI 48226", "3135550142")));
        find(current(main).getView(), "3135550142").performClick();
        idle();

        assertEquals("tel:3135550142", confirmDial());
    }

    @Test
    public void sendToVehicleQueuesThePlaceInTheVehiclesNavigation() throws Exception {
        MainActivity main = details("Midtown Fuel");

        View send = find(current(main).getView(), "Send to Vehicle");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // The click alone queues the command. runVehicleService() runs it and must report exactly
        // SEND_NAV_ROUTE.
        assertEquals(List.of("SEND_NAV_ROUTE"), runVehicleService());

        // The server records one destination for the VIN. Its NAV object carries the place's name
        // and phone number.
        List<JsonObject> sent = server.state().destinations(StubState.VIN);
        assertEquals(1, sent.size());
        JsonObject destination = sent.get(0).getAsJsonObject("NAV");
        assertEquals("Midtown Fuel", destination.get("name").getAsString());
        assertEquals("3135550177", destination.get("phoneNumber").getAsString());
        // Sending also stores the place as one POI in the account's recent navigation items.
        assertEquals(1, accounts().getRecentNavItemsOfTypes(9, RecentNavItem.ItemType.POI).size());
    }

    @Test
    public void turnByTurnSendsTheRouteToThePlace() throws Exception {
        MainActivity main = details("Downtown Charging Hub");

        View route = find(current(main).getView(), "Turn-by-Turn");
        assertEquals(View.VISIBLE, route.getVisibility());
        route.performClick();
        assertEquals(List.of("SEND_TURN_BY_TURN_ROUTE"), runVehicleService());

        List<JsonObject> sent = server.state().destinations(StubState.VIN);
        assertEquals(1, sent.size());
        // The route is checked only for the street name in the recorded destination's JSON text.
        assertTrue(sent.get(0).toString(), sent.get(0).toString().contains("Woodward Ave"));
    }

    @Test
    public void visitOnstarOpensTheNavigationPlansStoreSignedIn() throws Exception {
        // The plan is changed on the server before sign-in, so the app loads with it from the
        // start.
        server.state().setPlan(StubState.VIN, null, false);
        MainActivity main = signedIn();
        main.getNavigator().navigate("navigation/showUpsell");
        settle();
        assertTrue(String.valueOf(current(main)), current(main) instanceof UpsellFragment2);

        find(current(main).getView(), "Upsell visit onstar").performClick();
        settle();

        assertTrue(String.valueOf(current(main)), current(main) instanceof WebFragment);
        String url = PlansTest.loadedUrl(current(main).getView());
        // The store opens through single sign-on: the URL starts at the sso path of the service
        // base URL, carries a ticket and names navigation.
        assertTrue(url, url.startsWith(ServiceBaseUrl.get() + "sso/") && url.contains("ticket"));
        assertTrue(url, url.contains("navigation"));
    }

    @Test
    public void callAdvisorOnTheNavigationUpsellDialsTheAdvisor() throws Exception {
        MainActivity main = signedIn();
        main.getNavigator().navigate("navigation/showUpsell");
        settle();
        installDialer();

        find(current(main).getView(), "Upsell call advisor").performClick();
        idle();

        assertEquals("tel:1-888-555-0100", confirmDial());
    }

    /** The signed-in owner's navigation screen, opened by its route; the vehicle takes the navigation commands. */
    private static MainActivity navigation() throws InterruptedException {
        // Location, car vendor extension and Bluetooth permissions are granted before sign-in, so
        // the map screen has them when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                "com.google.android.gms.permission.CAR_VENDOR_EXTENSION", Manifest.permission.BLUETOOTH);
        MainActivity main = signedIn();
        main.getNavigator().navigate("navigation/show");
        settle();
        assertTrue(String.valueOf(current(main)), current(main) instanceof NavFragment);
        return main;
    }

    /** The details screen of the place, opened from the arrow of its row in the results of "Detroit". */
    private MainActivity details(String place) throws Exception {
        MainActivity main = navigation();
        SearchViewWithDropdown search = (SearchViewWithDropdown) current(main).getView().findViewById(R.id.searchViewWithDropdown);
        search.searchInput.requestFocus();
        search.searchInput.setText("Detroit");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ListView list = (ListView) current(main).getView().findViewById(R.id.navResultsList);
        // The place's index in the results picks its row, and the row's arrow is clicked rather
        // than the row. A place missing from the results gives index -1, and getView fails.
        row(list, rows(main).indexOf(place)).findViewById(R.id.submit_arrow).performClick();
        settle();
        assertTrue(String.valueOf(current(main)), current(main) instanceof PoiDetailsFragment);
        return main;
    }

    /** The texts of the rows of the search results. */
    static List<String> rows(MainActivity main) {
        // Returns an empty list while the list has no adapter. Otherwise it takes the first text
        // of each row, in adapter order.
        ListView list = (ListView) current(main).getView().findViewById(R.id.navResultsList);
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(texts(row(list, i)).get(0));
        }
        return rows;
    }

    /**
     * Asks the adapter for a new view with no view to reuse. Clicks on it reach only listeners the
     * adapter sets on that view, not the ListView's item click.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
