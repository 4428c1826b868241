/*
 * Books service appointments through the dealer flows against the server provided by
 * ServerTestBase, each test starting from DealerTest's dealer dashboard with DealerTest's map view
 * shadow. The first test follows the schedule card to the dealer's form in a WebView, then checks
 * the booking on the server and in the appointments list. The second picks an offer, finds it in
 * the booked appointment, and checks it is still shown after the activity is torn down and rebuilt
 * from saved state.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.click;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import unnamed.R;
import unnamed.ScheduleFragment;
import unnamed.ServiceAppointmentsFragment;

/** Booking a service appointment with the dealer's online form, from the vehicle-service screen and from the dealer's service offers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DealerTest.ShadowMapView.class)
public class BookingTest extends ServerTestBase {

    @Test
    public void requestAppointmentPostsTheServiceDealersFormAndTheBookingIsListed() throws Exception {
        MainActivity main = DealerTest.dealersDashboard();
        click(main.findViewById(R.id.container_cards), "Dashboard schedule service");
        settle();
        click(current(main).getView(), "Request appointment");
        settle();

        assertTrue(current(main) instanceof ScheduleFragment);
        WebView form = (WebView) current(main).getView().findViewById(R.id.schedule_service_form);
        // Tomorrow is now plus 86400000 ms, 24 hours, formatted in US locale; the form must show
        // the booking at 08:00 on that day.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
        // The form is loaded as data with a base URL, so the shadow's last call holds both the
        // base URL under the server and the HTML.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(form).getLastLoadDataWithBaseURL();
        assertEquals(server.baseUrl() + "o/d/US/445566?langCd=en-US", page.baseUrl);
        assertTrue(page.data, page.data.contains("Northland Buick GMC</h1><p>Appointment RL-2004: " + tomorrow + " 08:00"));
        // The server also holds the appointment as SCHEDULED.
        assertEquals("SCHEDULED", server.state().appointmentStatus("RL-2004"));

        main.onBackPressed();
        settle();
        assertTrue(current(main) instanceof ServiceAppointmentsFragment);
        List<String> shown = texts(current(main).getView());
        // The list shows the same day as MM/dd/yyyy followed by " - 08:00 AM".
        String listed = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L)) + " - 08:00 AM";
        assertTrue(shown.toString(), shown.contains(listed));
    }

    @Test
    public void dealerOffersForTheVehicleBookTheTappedOfferAsTheVisitsService() throws Exception {
        MainActivity main = DealerTest.dealersDashboard();
        main.getNavigator().navigate("vehicle-service/showOffers");
        // settle with a condition runs until the offer list shows some text.
        settle(main, screen -> !texts(current(screen).getView().findViewById(R.id.offerList)).isEmpty());
        View offers = current(main).getView().findViewById(R.id.offerList);
        List<String> shown = texts(offers);
        // Both offers appear with their texts and price, and Detailing must not be among them.
        assertTrue(shown.toString(), shown.containsAll(List.of("Oil change special", "Synthetic oil change with a tire rotation", "$49.95",
                "Brake check", "Free brake inspection with any service")) && !shown.contains("Detailing"));

        click(offers, "Oil change special");
        settle();
        assertTrue(current(main) instanceof ScheduleFragment);
        main.onBackPressed();
        settle();
        main.getNavigator().navigate("service-appointments/show");
        settle();
        click(current(main).getView(), "Northland Buick GMC");
        assertTrue(texts(current(main).getView()).toString(), texts(current(main).getView()).contains("Oil change special"));

        // Pause, save, stop and destroy run in the platform's order, then a new activity is built
        // from the same intent with the saved Bundle and must still show the offer.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        Bundle saved = new Bundle();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnSaveInstanceState(main, saved);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnDestroy(main);
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        settle();
        assertTrue(texts(current(restored).getView()).toString(), texts(current(restored).getView()).contains("Oil change special"));
    }
}
