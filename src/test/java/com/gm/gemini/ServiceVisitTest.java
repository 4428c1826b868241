/*
 * Tests the vehicle service screens. One pure check covers latestVisit; the other tests sign in,
 * some of them through DealerTest.dealersDashboard. Those tests open the schedule-service card or
 * navigate by route, then check the texts shown and the line-item states, reminders and delivery
 * receipts the server recorded. The class extends ServerTestBase directly, so demo mode is reset
 * after each test, and it runs with DealerTest's ShadowMapView installed.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.click;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.gm.gmoc.service_visit.model.ServiceVisitListResponse;
import com.gm.gmoc.service_visit.model.ServiceVisitResponse;
import com.google.gson.JsonObject;

import server.StubState;
import unnamed.R;
import unnamed.ScheduleFragment;
import unnamed.ServiceRemindersFragment;
import unnamed.ServiceVisitInfoBlock;
import unnamed.ServiceVisitUtil;

/** The latest service visit on the vehicle-service screen, its tracker and the approval of its recommended work. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DealerTest.ShadowMapView.class)
public class ServiceVisitTest extends ServerTestBase {

    @Test
    public void aVisitWhoseDateCannotBeReadCountsAsTheOldest() {
        // The first createdDateTime holds only a calendar date with no time or zone. The second
        // has both, and latestVisit must pick it even though the first would sort later as text.
        ServiceVisitResponse unreadable = new ServiceVisitResponse();
        unreadable.createdDateTime = "2026-11-03";
        ServiceVisitResponse readable = new ServiceVisitResponse();
        readable.createdDateTime = "2026-10-01T08:15:00-0400";
        ServiceVisitListResponse visits = new ServiceVisitListResponse();
        visits.servicesVisits = Arrays.asList(unreadable, readable);

        // assertSame checks that the very object is returned, not just an equal one.
        assertSame(readable, ServiceVisitUtil.latestVisit(visits));
    }

    @Test
    public void landingShowsNoVisitRecordAndDisablesServiceDetailsForAVehicleTheServiceDoesNotKnow() throws Exception {
        // The default vehicle is replaced by one with another VIN, so the visit lookup for the
        // signed-in vehicle finds no record.
        String vin = "1G1ZD5ST0LF000001";
        server.state().removeVehicle(StubState.VIN);
        server.state().addVehicle(vin, "Chevrolet", "Malibu", "2020");
        MainActivity main = signedIn();
        click(main.findViewById(R.id.container_cards), "Dashboard schedule service");
        settle();
        View visit = current(main).getView().findViewById(R.id.serviceVisitContainer);
        assertTrue(texts(visit).toString(), texts(visit).contains("No visit record"));
        // A details entry that is not clickable is how the disabled state is observed.
        assertFalse(find(visit, "Service details").isClickable());
    }

    @Test
    public void serviceDetailsTrackTheVisitAndStoreTheApprovalOfEachPendingItem() throws Exception {
        MainActivity main = DealerTest.dealersDashboard();
        click(main.findViewById(R.id.container_cards), "Dashboard schedule service");
        settle();
        click(current(main).getView(), "Service details");
        settle();
        assertTrue(current(main) instanceof ServiceVisitInfoBlock);
        View screen = current(main).getView();
        List<String> shown = texts(screen);
        // Only the prefix of status and date is matched, so the time that follows the date is not
        // pinned down.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("Checked in 11/3/2026 ")));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("Vehicle in service 11/3/2026 ")));
        // The visit has three line items plus the "Approved" label of one that is already
        // approved; the other two are pending.
        assertTrue(shown.toString(), shown.containsAll(List.of("Oil change: $49.95", "Approved", "Replace cabin air filter: $64.50", "Rotate tires: $29.99")));
        // Exactly two texts equal "Approve", one button for each pending item.
        assertEquals(2, shown.stream().filter("Approve"::equals).count());

        // The assertions show that the first Approve found belongs to item L-2 of visit 2, and
        // that L-3 stays pending until its own Decline.
        click(screen.findViewById(R.id.serviceVisitDetails), "Approve");
        settle();
        assertEquals("APPROVED", server.state().lineItemState(2, "L-2"));
        assertEquals("PENDING_APPROVAL", server.state().lineItemState(2, "L-3"));
        click(screen.findViewById(R.id.serviceVisitDetails), "Decline");
        settle();
        assertEquals("DECLINED", server.state().lineItemState(2, "L-3"));
        shown = texts(screen.findViewById(R.id.serviceVisitDetails));
        // Once both items are answered, the details show Declined and Approved with no Approve
        // button left, and the waiting banner is gone.
        assertTrue(shown.toString(), shown.containsAll(List.of("Declined", "Approved")) && !shown.contains("Approve"));
        assertNull(find(screen, "Waiting for your approval"));
    }

    @Test
    public void serviceRemindersForTheEnteredMileageScheduleServiceWithTheDealer() throws Exception {
        MainActivity main = DealerTest.dealersDashboard();
        main.getNavigator().navigate("vehicle-service/showServiceReminders");
        settle();
        assertTrue(current(main) instanceof ServiceRemindersFragment);
        View screen = current(main).getView();
        // The mileage field is the first child of the row that holds the unit label, so it is
        // reached through the label's parent.
        ViewGroup mileageRow = (ViewGroup) find(screen, "Global unit miles").getParent();
        ((EditText) mileageRow.getChildAt(0)).setText("20000");
        click(screen, "Save");
        settle();
        List<String> shown = texts(screen);
        // For 20000 miles the reminders show day.month.year dates and mileages followed directly
        // by the unit label, with no space between.
        assertTrue(shown.toString(), shown.containsAll(List.of("20.03.2027", "10.02.2027", "10.03.2027", "27,962Global unit miles",
                "15.03.2030", "93,206Global unit miles")));

        click(screen, "Schedule service");
        settle();
        assertTrue(current(main) instanceof ScheduleFragment);
    }

    @Test
    public void serviceVisitPushShowsItsDialogSendsItsReceiptAndTheOpenVisitShowsTheNewStatus() throws Exception {
        // A fixed ANDROID_ID lets the delivery receipt below be checked for this device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        MainActivity main = DealerTest.dealersDashboard();
        main.getNavigator().navigate("servicevisit/show");
        settle();
        // Counting the shown dialogs first lets the test prove that exactly one new dialog
        // followed the push.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Tracking the visit on the server is the event this test treats as the push; settle lets
        // the app receive it and refresh the open screen.
        server.state().trackServiceVisit(2, "Ready for pickup", "2026-11-04T16:45:00-0500");
        settle();
        List<String> shown = texts(current(main).getView());
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("Ready for pickup 11/4/2026 ")));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("Service visit", shadowOf(notice).getTitle().toString());
        assertEquals("App launch", shadowOf(notice).getMessage().toString());
        // The first recorded notification status is the receipt: this device's id, IsDelivered as
        // the string "TRUE", and a notification id starting with "N-".
        JsonObject receipt = server.state().notificationStatuses().get(0);
        assertEquals("a1b2c3d4e5f60708", receipt.get("DeviceID").getAsString());
        assertEquals("TRUE", receipt.get("IsDelivered").getAsString());
        assertTrue(receipt.get("NotificationID").getAsString().startsWith("N-"));
    }
}
