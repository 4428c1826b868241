/*
 * Covers the preferred dealers card, the dealer list with its call, map and locate actions, and
 * the service appointments and maintenance schedule screens. Each test starts from
 * dealersDashboard, which restarts the app once the sign-in sync has stored the dealers. @Config
 * puts ShadowMapView in place of MapView, and the @Before method installs a dialer for tel: links.
 * Controls are found and clicked by their text. Results are checked against the stub's state
 * (preferred dealers, appointment status) and against the account store from accounts(), so both
 * the server and the local copy are covered. CalendarProvider, registered under the calendar
 * authority, records what the app writes to the calendar.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.click;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.installDialer;
import static com.gm.gemini.AppDriver.restart;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import server.StubState;
import unnamed.AppointmentDetailFragment;
import unnamed.DealerLocateFragment;
import unnamed.MaintenanceInputFragment;
import unnamed.PoiDetailsFragment;
import unnamed.PreferredDealerFragment;
import unnamed.R;
import unnamed.ScheduleFragment;
import unnamed.ServiceAppointmentsFragment;
import unnamed.WebFragment;

/**
 * The preferred dealers (the dashboard card, the list it opens, its buttons and the dealer
 * locator) and the vehicle-service card's appointments, service visit and maintenance schedule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DealerTest.ShadowMapView.class)
public class DealerTest extends ServerTestBase {

    @Test
    public void cardNamesTheServiceFavouriteAndOpensTheDealersToCallShowOnMapAndFindAnother() throws Exception {
        MainActivity main = dealersDashboard();
        View cards = main.findViewById(R.id.container_cards);
        assertTrue(texts(cards).contains("Northland Buick GMC"));
        // The sync stored two dealers, sales and service, for the selected vehicle.
        assertEquals(2, accounts().getGmocDealers(accounts().getSelectedVehicle()).size());

        // Clicking the service dealer's name on the card opens the preferred dealer list.
        click(cards, "Northland Buick GMC");
        assertTrue(current(main) instanceof PreferredDealerFragment);
        List<String> shown = texts(current(main).getView());
        // The list shows both dealers, each with its address, phone and preferred sales or service
        // role.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Riverside Chevrolet", "2000 Jefferson Ave", "3135550111",
                "Preferred sales", "Northland Buick GMC", "Preferred service")));

        // Later clicks are scoped to the sales dealer's block, so its own buttons are used.
        View riverside = block(current(main).getView(), "Riverside Chevrolet");
        click(riverside, "Dashboard call dealer");
        // The call button starts a dial activity with the dealer's number as a tel: URI, which the
        // installed dialer accepts.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:3135550111", dial.getDataString());

        // The map layout stays hidden until Show on map is clicked; after that it shows and the
        // button's text is gone.
        assertEquals(View.GONE, riverside.findViewById(R.id.preferredDealerMapLayout).getVisibility());
        click(riverside, "Show on map");
        assertEquals(View.VISIBLE, riverside.findViewById(R.id.preferredDealerMapLayout).getVisibility());
        assertFalse(texts(riverside).contains("Show on map"));

        // The find nearest dealer button opens the dealer locator.
        current(main).getView().findViewById(R.id.findNearestDealerButton).performClick();
        idle();
        assertTrue(current(main) instanceof DealerLocateFragment);
        ((EditText) current(main).getView().findViewById(R.id.dealerLocatePostalCode)).setText("48326");
        click(current(main).getView(), "Search dealers");
        settle();
        // Searching by postal code lists exactly one result: its name, its address line and the
        // make-preferred button.
        assertEquals(Arrays.asList("Lakeside Cadillac", "3200 Lapeer Rd, Auburn Hills 48326", "Make preferred dealer"),
                texts(current(main).getView().findViewById(R.id.dealerLocateResults)));
        click(current(main).getView(), "Make preferred dealer");
        settle();
        assertTrue(current(main) instanceof PreferredDealerFragment);
        assertTrue(texts(current(main).getView()).contains("Lakeside Cadillac"));
        // Making it preferred returns to the list, and the dealer count rises to three both on the
        // server and in the local account store.
        assertEquals(3, server.state().preferredDealers(StubState.VIN).size());
        assertEquals(3, accounts().getGmocDealers(accounts().getSelectedVehicle()).size());
    }

    @Test
    public void vehicleServiceCardListsScheduledAppointmentsWithTheLatestVisitAndCancelsOne() throws Exception {
        MainActivity main = dealersDashboard();
        click(main.findViewById(R.id.container_cards), "Dashboard schedule service");
        settle();
        assertTrue(current(main) instanceof ServiceAppointmentsFragment);
        List<String> shown = texts(current(main).getView());
        // The appointments screen includes a line about the vehicle's latest visit, and that line
        // starts with the in-service prefix.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("Vehicle in service 11/3/2026 ")));
        int northland = shown.indexOf("Northland Buick GMC");
        int riverside = shown.indexOf("Riverside Chevrolet");
        // The service dealer's entry must come before the sales dealer's.
        assertTrue(shown.toString(), northland >= 0 && riverside > northland);
        // This date and time string must not appear in the list.
        assertFalse(shown.contains("01/10/2030 - 08:00 AM"));

        click(current(main).getView(), "Riverside Chevrolet");
        assertTrue(current(main) instanceof AppointmentDetailFragment);
        shown = texts(current(main).getView());
        // The detail shows the VIN, the dealer's name, phone and address, the vehicle, the
        // appointment time and the service.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(StubState.VIN, "Riverside Chevrolet", "3135550111",
                "2020 Chevrolet Bolt EV", "2000 Jefferson Ave", "05/14/2030 - 09:30 AM", "Oil change")));

        click(current(main).getView(), "Cancel appointment");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Only the tapped appointment, RL-1001, is cancelled; RL-1002 stays scheduled.
        assertEquals("CANCELLED", server.state().appointmentStatus("RL-1001"));
        assertEquals("SCHEDULED", server.state().appointmentStatus("RL-1002"));
    }

    @Test
    public void appointmentDetailAddsItToTheCalendarOpensItsChangePageAndNavigatesToItsDealer() throws Exception {
        // The provider is registered under the calendar authority, so the app's calendar writes
        // land in it; the permissions are granted before the app is started.
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        MainActivity main = dealersDashboard();
        click(main.findViewById(R.id.container_cards), "Dashboard schedule service");
        settle();
        click(current(main).getView(), "Riverside Chevrolet");

        click(current(main).getView(), "Add to calendar");
        assertEquals(1, calendar.events.size());
        ContentValues event = calendar.events.get(0);
        // The event lasts one hour: end minus start is 3,600,000 ms.
        assertEquals(3600000L, event.getAsLong(CalendarContract.Events.DTEND) - event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals("2000 Jefferson Ave, Detroit, MI 48207", event.getAsString(CalendarContract.Events.EVENT_LOCATION));
        // The reminder is set 1440 minutes, one day, before the appointment.
        assertEquals(Integer.valueOf(1440), calendar.reminders.get(0).getAsInteger(CalendarContract.Reminders.MINUTES));
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        // Id 1 is what insert gives the first event (the table size after adding) and what query
        // gives a match at index 0 (i + 1).
        assertEquals(CalendarContract.Events.CONTENT_URI + "/1", edit.getDataString());

        click(current(main).getView(), "Change appointment");
        assertTrue(current(main) instanceof WebFragment);
        // The change page loads from the server's base URL with the dealership id and the
        // appointment number.
        assertEquals(server.baseUrl() + "oss/dealership/112233/appointment/RL-1001", shadowOf(webView(current(main).getView())).getLastLoadedUrl());
        main.onBackPressed();
        // Back returns from the web page to the appointment detail.
        idle();

        assertTrue(current(main) instanceof AppointmentDetailFragment);
        current(main).getView().findViewById(R.id.sendToNavigation).performClick();
        idle();
        assertTrue(current(main) instanceof PoiDetailsFragment);
        // Sending to navigation opens the point-of-interest details, with the dealer's name in the
        // POI argument.
        assertTrue(current(main).getArguments().getString("argumentsKeyPoi").contains("Riverside Chevrolet"));
    }

    @Test
    public void viewMaintenanceLooksUpTheScheduleForTheMileageAndBooksFromIt() throws Exception {
        MainActivity main = dealersDashboard();
        // The schedule for 24000 miles under normal driving has Current, Future and Past sections
        // in that order.
        List<String> shown = maintenanceSchedule(main, "24000", "Normal");
        int current = shown.indexOf("Current");
        int future = shown.indexOf("Future");
        assertTrue(shown.toString(), current >= 0 && future > current && shown.indexOf("Past") > future);
        // The items sit two places after the Current heading, so one entry after the heading is
        // skipped: with Current at index 10, the items are at 12 and 13.
        assertEquals(Arrays.asList("Rotate tires", "Replace passenger compartment air filter"), shown.subList(current + 2, current + 4));
        assertTrue(shown.contains("Replace coolant"));

        click(current(main).getView(), "Schedule service");
        // This settle waits until the schedule screen is current, since a plain settle may return
        // before it appears.
        settle(main, screen -> current(screen) instanceof ScheduleFragment);
        assertTrue(current(main) instanceof ScheduleFragment);
    }

    @Test
    public void severeDrivingAndAFirstServiceMileageGiveTheirOwnSchedules() throws Exception {
        MainActivity main = dealersDashboard();
        // Severe driving gives three items from the same offset.
        List<String> severe = maintenanceSchedule(main, "24000", "Severe");
        assertEquals(Arrays.asList("Rotate tires", "Inspect brake system", "All services 2"),
                severe.subList(severe.indexOf("Current") + 2, severe.indexOf("Current") + 5));

        // Looking up again on the same screen uses the Update schedule button; at 3000 miles the
        // schedule has no Past section.
        List<String> first = lookUpMaintenance(main, "3000", "Normal", "Update schedule");
        assertFalse(first.toString(), first.contains("Past"));
        assertEquals(Arrays.asList("Rotate tires", "All services 1"), first.subList(first.indexOf("Current") + 2, first.indexOf("Current") + 4));
    }

    /** The schedule that View maintenance of the vehicle-service card shows for the mileage and driving condition. */
    private static List<String> maintenanceSchedule(MainActivity main, String mileage, String condition) throws Exception {
        // The maintenance screen is reached through the appointments screen's View maintenance
        // button.
        click(main.findViewById(R.id.container_cards), "Dashboard schedule service");
        settle();
        click(current(main).getView(), "View maintenance");
        assertTrue(current(main) instanceof MaintenanceInputFragment);
        return lookUpMaintenance(main, mileage, condition, "Maintenance schedule");
    }

    /** Looks the schedule up again on the maintenance screen with the button of the label. */
    private static List<String> lookUpMaintenance(MainActivity main, String mileage, String condition, String button) throws Exception {
        ((EditText) current(main).getView().findViewById(R.id.editMileageEditText)).setText(mileage);
        // The driving condition is chosen by clicking its label, and idle() lets the choice apply
        // before the lookup.
        find(current(main).getView(), condition).performClick();
        idle();
        // The button is clicked inside the info block's button bar, where the label is looked for.
        click(current(main).getView().findViewById(R.id.info_block_buttons), button);
        settle();
        return texts(current(main).getView());
    }

    /** Stands in for the device's calendar: keeps the events and reminders inserted, finds events by start, end and title. */
    public static final class CalendarProvider extends ContentProvider {
        /**
         * A row's position in its list gives its id: index 0 is id 1.
         */
        final List<ContentValues> events = new ArrayList<>();
        final List<ContentValues> reminders = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Any path that does not start with /reminders is stored as an event.
            List<ContentValues> table = uri.getPath().startsWith("/reminders") ? reminders : events;
            // The values are copied, so the test sees them as they were when inserted.
            table.add(new ContentValues(values));
            // The new row's id is the table's size after the add, so the first row in each table
            // gets id 1.
            return ContentUris.withAppendedId(uri, table.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The selection and projection are ignored: args must hold at least three strings,
            // start, end and title, compared against each event's values as strings, and only an
            // _id column is returned.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            for (int i = 0; i < events.size(); i++) {
                ContentValues event = events.get(i);
                if (args[0].equals(event.getAsString(CalendarContract.Events.DTSTART)) && args[1].equals(event.getAsString(CalendarContract.Events.DTEND))
                        && args[2].equals(event.getAsString(CalendarContract.Events.TITLE))) {
                    // The id matches the one insert gave the same event.
                    cursor.addRow(new Object[] {i + 1});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // getType returns null, and delete and update change nothing and report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static WebView webView(View view) {
        // A depth-first search in child order returns the first WebView at or below the view, or
        // null when there is none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test is part of the loop condition, so a leaf view skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dashboard of the app started again once signed in, when the sync stored the dealers. */
    static MainActivity dealersDashboard() throws Exception {
        // The first activity is finished and the app is started again with an empty intent; settle
        // waits until the dashboard card names the service dealer, which shows the sync has stored
        // the dealers.
        signedIn().finish();
        return settle(restart(new Intent()), main -> texts(main.findViewById(R.id.container_cards)).contains("Northland Buick GMC"));
    }

    /** The dealer's info block in the list. */
    private static View block(View root, String dealerName) {
        // The name must lie inside a PreferredDealerInfoBlock: the walk climbs through the parents
        // until it reaches one.
        View view = find(root, dealerName);
        while (!(view instanceof unnamed.PreferredDealerInfoBlock)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lets the phone dial: a dialer activity takes tel: links. */
    @Before
    public void dialer() {
        // Runs before each test, so the call button's dial intent has an activity to resolve to.
        installDialer();
    }

    /**
     * Stands in for the Google Maps renderer, which needs Play services on the device: the map
     * view keeps its place in the layout and draws nothing.
     */
    @Implements(MapView.class)
    public static class ShadowMapView extends ShadowViewGroup {
        /**
         * Every lifecycle call, and getMapAsync, does nothing, so the map callback is never
         * called.
         */
        @Implementation
        protected void onCreate(Bundle savedInstanceState) {
        }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
        }

        @Implementation
        protected void onResume() {
        }

        @Implementation
        protected void onPause() {
        }

        @Implementation
        protected void onDestroy() {
        }

        @Implementation
        protected void onSaveInstanceState(Bundle outState) {
        }

        @Implementation
        protected void onLowMemory() {
        }
    }
}
