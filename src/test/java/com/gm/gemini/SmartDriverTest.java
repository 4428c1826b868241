/*
 * Tests Smart Driver against a server whose StubState they seed with enrollment, entitlements and
 * trips, then drive the app through navigator routes, clicks and settle. Most tests call
 * driveToday to enroll the vehicle and add two trips, then start, which signs in, reopens the app
 * and drains the start-up services. Because of that drain, later runVehicleService calls return
 * only the request names Smart Driver sends, which the tests match against names such as
 * GET_SMART_DRIVER_WEEK_DATA. Enrollment changes are confirmed by reading the server state back.
 * The helpers tab, card, row and click find the shown sub-tab, the dashboard card, a tip row and
 * the nearest clickable ancestor.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.restart;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;
import unnamed.EnrollmentSettingsFragment;
import unnamed.IdeTermsFragment;
import unnamed.R;
import unnamed.SmartDriverCardView;
import unnamed.SmartDriverFragment;
import unnamed.SmartDriverTermsFragment;
import unnamed.SmartDriverTripFragment;
import unnamed.TripDetailsFragment;
import unnamed.SmartDriverUnenrollFragment;

/**
 * Smart Driver for a signed-in account's vehicle entitled to it: the dashboard card, the Smart
 * Driver screen with its menu and tabs, and the driving figures the OnStar service computes from
 * the trips the vehicle reported.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartDriverTest extends ServerTestBase {

    @Test
    public void smartDriverOpensOnDrivingActivityWithTheLatestTripAndTheWeek() throws Exception {
        driveToday();
        MainActivity main = start();

        // A route opens the Smart Driver screen directly, without going through the dashboard
        // card.
        main.getNavigator().navigate("smart-driver/show");
        settle();
        assertTrue(current(main) instanceof SmartDriverFragment);
        // The screen's first text is the title of the chosen menu entry, here driving activity.
        assertEquals(main.getString(R.string.smart_driver_menu_driving_activity), texts(current(main).getView()).get(0));
        // Opening the screen sends a status request and a trip-data request, and runVehicleService
        // returns the names of the requests it ran.
        assertTrue(runVehicleService().containsAll(Arrays.asList("GET_DATA_SERVICE_STATUS", "GET_SMART_DRIVER_TRIP_DATA")));

        // The latest trip: 40 km with one hard acceleration, half of it late at night.
        String shown = String.join("\n", texts(tab(main).getView()));
        // The newlines on both sides match a text that is exactly 85, the latest trip's score,
        // rather than some longer text holding those digits.
        assertTrue(shown.contains("\n85\n"));
        assertTrue(shown.contains(main.getString(R.string.smart_driver_card_hard_accelerations_label) + ": 1"));

        // Choosing the week period sends a further request and replaces the tab's figures.
        find(tab(main).getView(), main.getString(R.string.smart_driver_period_week)).performClick();
        assertTrue(runVehicleService().contains("GET_SMART_DRIVER_WEEK_DATA"));
        // Both trips, weighted by distance: (90 * 20 + 85 * 40) / 60.
        shown = String.join("\n", texts(tab(main).getView()));
        // Worked number: 5200 / 60 = 86.67, which is shown as 87.
        assertTrue(shown.contains("\n87\n"));
        // Both of driveToday's trips count for the week, and its two hard brakes all come from the
        // first trip.
        assertTrue(shown.contains(main.getString(R.string.smart_driver_driving_activity_trips_label, "2")));
        assertTrue(shown.contains(main.getString(R.string.smart_driver_card_hard_brakes_label) + ": 2"));
    }

    @Test
    public void latestTripOpensItsDetails() throws Exception {
        driveToday();
        MainActivity main = start();
        main.getNavigator().navigate("smart-driver/show");
        settle();
        // The requests are run so that the tab has its trip data before the score is looked up.
        // Their names are not needed.
        runVehicleService();

        // The text "85" itself is not clickable, so click climbs to its row and then settles.
        click(find(tab(main).getView(), "85"));
        assertTrue(current(main) instanceof SmartDriverTripFragment);
        // The trip's details sit in a nested container of the trip screen, not in the Smart Driver
        // tab container.
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.trip_sub_route_container);
        assertTrue(list instanceof TripDetailsFragment);
        // The trip's duration and score, and the tips of its hard acceleration and night driving.
        String shown = String.join("\n", texts(list.getView()));
        // The latest trip lasted 60 minutes, shown as one hour, and its score follows directly.
        assertTrue(shown.contains(main.getString(R.string.global_unit_abbreviation_hour, "1") + "\n85"));
        // Only the latest trip's events give tips here, acceleration first and then night driving.
        // The first trip's hard brakes give none.
        assertTrue(shown.contains("Speed up gradually from a stop.\nPlan your drives for the daytime when you can."));
    }

    @Test
    public void cardOfAVehicleNotEnrolledOpensTheTermsWhoseAcceptanceEnrollsItAndThenOpensSmartDriver() throws Exception {
        // signedIn alone leaves the vehicle unenrolled, since no enrollSmartDriver call seeds it.
        MainActivity main = signedIn();

        View card = card(main);
        assertTrue(texts(card).contains(main.getString(R.string.smart_driver_card_unenrolled)));
        card.performClick();
        settle();
        assertTrue(current(main) instanceof SmartDriverTermsFragment);

        current(main).getView().findViewById(R.id.acceptButton).performClick();
        // Accepting sends the enrollment request. In these tests the false argument asks about the
        // plain program and true about the insurance discount one.
        assertTrue(runVehicleService().contains("SET_VEHICLE_SMART_DRIVER_ENROLLMENT"));
        assertTrue(server.state().smartDriverEnrolled(StubState.VIN, false));
        assertFalse(current(main) instanceof SmartDriverTermsFragment);
        // Clicking the card again now reaches the Smart Driver screen instead of the terms.
        card(main).performClick();
        settle();
        assertTrue(current(main) instanceof SmartDriverFragment);
    }

    @Test
    public void decliningTheTermsLeavesTheVehicleNotEnrolled() throws Exception {
        MainActivity main = start();
        // This route opens the terms without a card click.
        main.getNavigator().navigate("smart-driver/showTerms");
        settle();

        current(main).getView().findViewById(R.id.declineButton).performClick();
        // Declining first asks for confirmation, and the positive button confirms the decline.
        AlertDialog decline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.terms_label_decline), shadowOf(decline).getTitle().toString());
        decline.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        // An empty list shows that no enrollment request was sent.
        assertTrue(runVehicleService().isEmpty());
        assertFalse(server.state().smartDriverEnrolled(StubState.VIN, false));
        assertFalse(current(main) instanceof SmartDriverTermsFragment);
    }

    @Test
    public void periodsWithoutTripsShowNoData() throws Exception {
        // Enrolled but with no trips, unlike driveToday.
        server.state().enrollSmartDriver(StubState.VIN);
        MainActivity main = start();
        main.getNavigator().navigate("smart-driver/show");
        settle();
        runVehicleService();
        String noData = main.getString(R.string.smart_driver_driving_activity_no_data_title);
        // The default period already has no trips, so the no-data title is shown.
        assertTrue(texts(tab(main).getView()).contains(noData));

        find(tab(main).getView(), main.getString(R.string.smart_driver_period_day)).performClick();
        assertTrue(runVehicleService().contains("GET_SMART_DRIVER_DAY_DATA"));
        View shown = find(tab(main).getView(), noData);
        // The text being present is not enough. Its parent view must be visible for the message to
        // show.
        assertEquals(View.VISIBLE, ((View) shown.getParent()).getVisibility());
    }

    @Test
    public void dashboardCardSummarisesTheLatestTrip() throws Exception {
        driveToday();
        MainActivity main = start();
        main.getNavigator().navigate("smart-driver/show");
        settle();
        runVehicleService();
        // Both runs happen before going back, so the card is built after the screen fetched its
        // trip data.
        runVehicleService();

        main.getNavigator().goBack();
        settle();
        List<String> shown = texts(card(main));
        // The card shows the latest trip alone (no brakes, one acceleration), not the day's total
        // of two brakes.
        assertTrue(shown.contains(main.getString(R.string.smart_driver_card_hard_brakes_label) + ": 0"));
        assertTrue(shown.contains(main.getString(R.string.smart_driver_card_hard_accelerations_label) + ": 1"));
        assertTrue(shown.contains(main.getString(R.string.smart_driver_card_updated)));
    }

    @Test
    public void unenrollingWithAReasonLeavesSmartDriverAndConfirms() throws Exception {
        driveToday();
        MainActivity main = start();
        // The displayChildFragment query picks the tab the screen opens on.
        main.getNavigator().navigate("smart-driver/show?displayChildFragment=enrollmentSettings");
        settle();
        runVehicleService();
        assertTrue(tab(main) instanceof EnrollmentSettingsFragment);

        // The same label appears in the settings tab and on the unenroll screen's button. The
        // first click, from the tab, opens the unenroll screen.
        click(find(tab(main).getView(), main.getString(R.string.smart_driver_unenrollment_unenroll_label)));
        assertTrue(current(main) instanceof SmartDriverUnenrollFragment);
        // Ticking the second reason makes the server record the code "SDRSN02".
        find(current(main).getView(), main.getString(R.string.smart_driver_unenrollment_opt_out_reason2)).performClick();
        click(find(current(main).getView(), main.getString(R.string.smart_driver_unenrollment_unenroll_label)));
        assertTrue(runVehicleService().contains("DELETE_VEHICLE_SMART_DRIVER_ENROLLMENT"));

        assertFalse(server.state().smartDriverEnrolled(StubState.VIN, false));
        assertEquals(Arrays.asList("SDRSN02"), server.state().unenrollmentReasons(StubState.VIN));
        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.smart_driver_unenrollment_confirmation_pop_up_title),
                shadowOf(confirmation).getTitle().toString());
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming leaves the unenroll screen and shows the Smart Driver screen again.
        assertTrue(current(main) instanceof SmartDriverFragment);
    }

    @Test
    public void unenrollingWithNoReasonTickedLeavesSmartDriver() throws Exception {
        MainActivity main = start();
        main.getNavigator().navigate("smart-driver/show?displayChildFragment=enrollmentSettings");
        settle();
        runVehicleService();

        click(find(tab(main).getView(), main.getString(R.string.smart_driver_unenrollment_unenroll_label)));
        // This click is on the unenroll screen's own button, with no reason ticked.
        click(find(current(main).getView(), main.getString(R.string.smart_driver_unenrollment_unenroll_label)));
        runVehicleService();

        assertFalse(server.state().smartDriverEnrolled(StubState.VIN, false));
        // With no reason ticked, the server records a one-element list holding null.
        assertEquals(Arrays.asList((String) null), server.state().unenrollmentReasons(StubState.VIN));
    }

    @Test
    public void drivingTipsOpenOneAtATime() throws Exception {
        MainActivity main = start();
        main.getNavigator().navigate("smart-driver/show?displayChildFragment=drivingTips");
        settle();

        View tips = tab(main).getView();
        String expand = main.getString(R.string.smart_driver_driving_activity_tips_all_tips_expand_label);
        View braking = row(tips, R.string.smart_driver_driving_activity_tips_hard_braking_title);
        View acceleration = row(tips, R.string.smart_driver_driving_activity_tips_hard_acceleration_title);
        // Expanding the braking tip shows its details, and its three tips form one text separated
        // by blank lines.
        find(braking, expand).performClick();
        assertEquals(View.VISIBLE, braking.findViewById(R.id.tip_details).getVisibility());
        assertTrue(texts(braking).contains(main.getString(R.string.smart_driver_driving_activity_tips_hard_braking_tips_1) + "\n\n"
                + main.getString(R.string.smart_driver_driving_activity_tips_hard_braking_tips_2) + "\n\n"
                + main.getString(R.string.smart_driver_driving_activity_tips_hard_braking_tips_3)));

        find(acceleration, expand).performClick();
        // Expanding a second tip hides the first one's details as GONE, so only one is open at a
        // time.
        assertEquals(View.GONE, braking.findViewById(R.id.tip_details).getVisibility());
        assertEquals(View.VISIBLE, acceleration.findViewById(R.id.tip_details).getVisibility());
    }

    @Test
    public void programOverviewNamesTheMake() throws Exception {
        MainActivity main = start();
        main.getNavigator().navigate("smart-driver/show?displayChildFragment=programOverview");
        settle();

        List<String> shown = texts(tab(main).getView());
        // The make name fills the format argument of both texts.
        String make = main.getString(R.string.global_label_chevrolet);
        assertTrue(shown.contains(main.getString(R.string.smart_driver_program_overview_sd_title, make)));
        assertTrue(shown.contains(main.getString(R.string.smart_driver_terms_conditions_overview_smart_driver, make)));
        // The first text of the screen is the menu title, here program overview.
        assertEquals(main.getString(R.string.smart_driver_menu_program_overview), texts(current(main).getView()).get(0));
    }

    @Test
    public void monthlyReportScoresTheMonthAndComparesItWithOtherDrivers() throws Exception {
        driveToday();
        MainActivity main = start();
        main.getNavigator().navigate("smart-driver/show?displayChildFragment=monthlyReport");
        settle();
        // The monthly report tab requests the month's data when it opens.
        assertTrue(runVehicleService().contains("GET_SMART_DRIVER_MONTH_DATA"));

        List<String> shown = texts(tab(main).getView());
        // Both trips fall in this month, so the month's score equals the distance-weighted 87 of
        // the week.
        assertTrue(shown.contains("87"));
        assertTrue(String.join("\n", shown).contains(main.getString(R.string.smart_driver_card_hard_brakes_label) + ": 2"));
        // 87 is above eight of the ten other drivers' scores.
        find(tab(main).getView(), main.getString(R.string.smart_driver_monthly_report_comparison_score_label)).performClick();
        // Eight of ten other drivers below 87 gives 8 / 10 = 80%.
        assertTrue(texts(tab(main).getView()).contains(main.getString(R.string.smart_driver_monthly_report_comparison_score_state_label) + ": 80%"));
    }

    @Test
    public void acceptingTheInsuranceDiscountTermsEnrollsConfirmsAndRequestsItsTripData() throws Exception {
        server.state().enrollSmartDriver(StubState.VIN);
        // The extra entitlement makes the insurance discount tabs available.
        MainActivity main = start("SMRT_DVR_UBI");
        main.getNavigator().navigate("smart-driver/show?displayChildFragment=ideDiscountsActivate");
        settle();
        runVehicleService();

        // The enroll button on the activation tab opens the discount terms.
        click(find(tab(main).getView(), main.getString(R.string.smart_driver_feature_card_benefits_enroll)));
        assertTrue(current(main) instanceof IdeTermsFragment);
        current(main).getView().findViewById(R.id.acceptButton).performClick();
        assertTrue(runVehicleService().contains("SMART_DRIVER_IDE_ENROLLMENT"));

        // The true argument checks the insurance discount enrollment.
        assertTrue(server.state().smartDriverEnrolled(StubState.VIN, true));
        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.smart_driver_ide_enrollment_confirmation_title), shadowOf(confirmation).getTitle().toString());
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(current(main) instanceof SmartDriverFragment);
        // After confirming, the Smart Driver screen requests the discount program's trip data.
        List<String> requested = runVehicleService();
        assertTrue(requested.toString(), requested.contains("GET_SMART_DRIVER_UBI_TRIP_DATA"));
    }

    @Test
    public void insuranceDiscountTripDataPutsTheEarnedDiscountInTheMenu() throws Exception {
        driveToday();
        server.state().enrollInsuranceDiscount(StubState.VIN);
        MainActivity main = start("SMRT_DVR_UBI");
        main.getNavigator().navigate("smart-driver/show");
        settle();

        assertTrue(runVehicleService().contains("GET_SMART_DRIVER_UBI_TRIP_DATA"));
        // The second settle lets the screen apply the fetched response before the menu is read.
        settle();
        // Index 1 of the menu holds the string resource id of the earned-discounts entry.
        assertEquals(Integer.valueOf(R.string.smart_driver_menu_discounts_earned),
                ((SmartDriverFragment) current(main)).menuPresenter.menuItems.get(1));
    }

    @Test
    public void earnedDiscountOffersTheCarrierLandingPageForThisDriver() throws Exception {
        driveToday();
        server.state().enrollInsuranceDiscount(StubState.VIN);
        MainActivity main = start("SMRT_DVR_UBI");
        main.getNavigator().navigate("smart-driver/show");
        settle();
        runVehicleService();
        // The screen is left and reopened on the earned-discounts tab after the discount's trip
        // data was fetched.
        main.getNavigator().goBack();
        settle();

        main.getNavigator().navigate("smart-driver/show?displayChildFragment=ideDiscountsEarned");
        settle();
        assertEquals(main.getString(R.string.smart_driver_menu_discounts_earned), texts(current(main).getView()).get(0));
        click(find(tab(main).getView(), main.getString(R.string.smart_driver_ide_activated_available_get_started_button,
                "Progressive Insurance")));
        Intent page = shadowOf(main).getNextStartedActivity();
        // The landing URL combines the server's base URL, a partner code, the program id, mktrtg=E
        // and only the first ten characters of the VIN.
        assertEquals(server.baseUrl() + "insurance/progressive?code=PARTNER_CODE&id=UBI-100001&mktrtg=E&vin="
                + StubState.VIN.substring(0, 10), page.getDataString());
    }

    /** The tip row titled by the string. */
    private static View row(View tips, int title) {
        // The title's text view is climbed until an ancestor contains tip_details, so the row
        // includes both its header and its collapsible details.
        View row = find(tips, tips.getContext().getString(title));
        while (row.findViewById(R.id.tip_details) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Many matched texts have no listener, so parents are climbed to the first view with one. The
     * click is followed by settle.
     */
    private static void click(View view) throws InterruptedException {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View card(MainActivity main) {
        View card = find(main.findViewById(R.id.container_cards), main.getString(R.string.smart_driver_dashboard_title));
        // Parents are climbed from the title text to the SmartDriverCardView that wraps it.
        while (!(card instanceof SmartDriverCardView)) {
            card = (View) card.getParent();
        }
        return card;
    }

    /** Two trips today: 20 km with two hard brakes (90), then 40 km with one hard acceleration, half at night (85). */
    private void driveToday() {
        // Midnight today at the current offset. Trips at 01:00 and 02:00 fall in today's day, week
        // and month periods and are passed as ISO-8601 text.
        OffsetDateTime today = OffsetDateTime.now().truncatedTo(ChronoUnit.DAYS);
        StubState state = server.state();
        state.enrollSmartDriver(StubState.VIN);
        state.addTrip(StubState.VIN, today.plusHours(1).toString(), 30, 20.0, 2, 0, 0.0, 0.0);
        // The 60 is the duration later shown as one hour, and 20.0 is the night half of the 40 km.
        state.addTrip(StubState.VIN, today.plusHours(2).toString(), 60, 40.0, 0, 1, 20.0, 0.0);
    }

    /** The shown Smart Driver tab. */
    private static Fragment tab(MainActivity main) {
        // The sub-tab is whatever fragment occupies sub_route_container at the time of the call.
        return main.getSupportFragmentManager().findFragmentById(R.id.sub_route_container);
    }

    /**
     * Signs in from the log-in card, the stand-in's vehicle entitled to the other programs too,
     * and opens the app again on the dashboard, dropping the requests of its start-up chain.
     */
    private MainActivity start(String... programs) throws InterruptedException {
        // Each named program is entitled for the vehicle before sign-in.
        for (String program : programs) {
            server.state().entitle(StubState.VIN, program, true);
        }
        signedIn().finish();
        // The signed-in activity is finished and a fresh MainActivity is started from an empty
        // Intent.
        MainActivity main = restart(new Intent());
        // Each getNextStartedService call removes one intent from Robolectric's queue of started
        // services. The loop ends only once the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // Requests of the start-up chain, not of Smart Driver.
        }
        return main;
    }
}
