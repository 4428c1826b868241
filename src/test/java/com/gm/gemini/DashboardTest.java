/*
 * Exercises the dashboard shown right after sign-in. The refresh tests listen on the app's
 * EventBus for the recommendations result and drain the shadow application's queue of started
 * services. They then run the captured DIAGNOSTICS intent through MyGMVehicleService by hand,
 * which ends the spinner. One test stops the server to show that the spinner also ends when the
 * services cannot be reached. Other tests post alert events to the bus, or read the notice dialog
 * shown at launch, whose content depends on the stub's entitlements.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.sdk.service.MyGMVehicleService;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubState;
import unnamed.AlertRemovedEvent;
import unnamed.AlertTrayView;
import unnamed.AlertsClearedEvent;
import unnamed.CommandEvent;
import unnamed.DashboardFragment;
import unnamed.DebugApplication;
import unnamed.R;

/**
 * The dashboard of the owner signed in from the log-in card, right after the pick: pull to
 * refresh, the alert tray and the notices shown on resume.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends ServerTestBase {

    @Test
    public void pullDownRefreshesTheSelectedVehicleAndTheSpinnerFollows() throws Exception {
        MainActivity main = signedIn();
        DashboardFragment dashboard = (DashboardFragment) current(main);
        // The pull-to-refresh spinner is the SwipeRefreshLayout with id refresh.
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) dashboard.getView().findViewById(R.id.refresh);

        RecommendationsHeard recommendations = new RecommendationsHeard();
        ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus().register(recommendations);

        assertTrue(spinner.isEnabled());
        // onRefresh is called directly in place of a swipe gesture.
        dashboard.onRefresh();
        settle();

        Intent diagnostics = null;
        List<String> asked = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so the loop drains the queue and
        // ends at null; if DIAGNOSTICS was started more than once, the last one is kept.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            asked.add(started.getAction());
            if ("DIAGNOSTICS".equals(started.getAction())) {
                diagnostics = started;
            }
        }
        assertNotNull(diagnostics);
        // containsAll allows other actions besides these two.
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList("VEHICLE_DETAIL", "GET_MARKETING_CATEGORY")));
        // Exactly one recommendations result is heard, and it carries a response.
        assertEquals(1, recommendations.size());
        assertNotNull(recommendations.get(0).response);
        // The spinner keeps turning while the diagnostics request is still unhandled.
        assertTrue(spinner.isRefreshing());

        // Handling the captured diagnostics intent synchronously is what lets the spinner stop.
        Robolectric.buildIntentService(MyGMVehicleService.class, diagnostics).create().handleIntent();
        settle();
        assertFalse(spinner.isRefreshing());
    }

    @Test
    public void pullDownWithTheServicesUnreachableStillEndsTheSpinner() throws Exception {
        MainActivity main = signedIn();
        // Stopping the server makes every request made during the refresh fail; the field is also
        // set to null.
        server.stop();
        server = null;
        DashboardFragment dashboard = (DashboardFragment) current(main);
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) dashboard.getView().findViewById(R.id.refresh);
        RecommendationsHeard recommendations = new RecommendationsHeard();
        ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus().register(recommendations);

        dashboard.onRefresh();
        settle();
        Intent diagnostics = null;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if ("DIAGNOSTICS".equals(started.getAction())) {
                diagnostics = started;
            }
        }
        // There is no null check here, unlike the first test: the intent found is passed as it is.
        Robolectric.buildIntentService(MyGMVehicleService.class, diagnostics).create().handleIntent();
        settle();

        assertEquals(1, recommendations.size());
        // With the services unreachable, the result still arrives, without a response, and the
        // spinner both stops and stays usable.
        assertNull(recommendations.get(0).response);
        assertFalse(spinner.isRefreshing());
        assertTrue(spinner.isEnabled());
    }

    @Test
    public void backOnTheDashboardClosesTheApp() throws Exception {
        MainActivity main = signedIn();

        // Back on the dashboard finishes the activity rather than opening another screen.
        main.onBackPressed();
        settle();

        assertTrue(main.isFinishing());
    }

    @Test
    public void alertTrayPagesTheAlertsAndHidesWhenTheLastIsRemoved() throws Exception {
        MainActivity main = signedIn();
        ViewGroup cards = (ViewGroup) main.findViewById(R.id.container_cards);
        // The alert tray is the first card in the container.
        assertTrue(cards.getChildAt(0) instanceof AlertTrayView);
        AlertTrayView tray = (AlertTrayView) cards.getChildAt(0);
        assertEquals(View.VISIBLE, tray.getVisibility());
        // The tray starts out showing this alert from the stub.
        assertTrue(texts(tray).contains("Free coffee with a fill-up"));
        ClearedHeard cleared = new ClearedHeard();
        EventBus bus = ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus();
        bus.register(cleared);

        // A single removal event is enough to hide the tray and to post exactly one
        // AlertsClearedEvent.
        bus.post(new AlertRemovedEvent());
        idle();

        assertEquals(View.GONE, tray.getVisibility());
        assertEquals(1, cleared.size());
    }

    @Test
    public void pendingServiceVisitNoticeIsShownAloneAndOkReloadsTheCards() throws Exception {
        // With the COUPONS entitlement off, the service visit notice is the only one shown at
        // launch.
        server.state().entitle(StubState.VIN, "COUPONS", false);
        MainActivity main = signedIn();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.service_visit_alert_app_launch), shadowOf(dialog).getMessage().toString());
        // The card count is taken before OK, so the check below shows that the reload leaves the
        // count unchanged.
        int before = ((ViewGroup) main.findViewById(R.id.container_cards)).getChildCount();

        // The neutral button is the notice's OK.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();

        assertEquals(before, ((ViewGroup) main.findViewById(R.id.container_cards)).getChildCount());
        assertTrue(texts(main.findViewById(R.id.container_cards)).contains("Roadside dashboard"));
    }

    @Test
    public void offersAndServiceVisitNoticesAreCombinedIntoOneDialog() throws Exception {
        MainActivity main = signedIn();
        // Showing the dashboard again with the default entitlements brings up the combined notice.
        main.getNavigator().navigate("dashboard/show");
        settle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Only the start of the message, the first part of the combined content, is compared.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(main.getString(
                R.string.offers_promotions_and_service_visit_notifications_alert_app_launch_content1)));
    }

    /** Recommendation results heard on the app's bus. */
    public static final class RecommendationsHeard extends ArrayList<CommandEvent> {
        /**
         * The bus delivers each posted CommandEvent to public onEvent methods by parameter type,
         * so events are kept here in posting order.
         */
        public void onEvent(CommandEvent event) {
            add(event);
        }
    }

    /** Tray-cleared events heard on the app's bus. */
    public static final class ClearedHeard extends ArrayList<AlertsClearedEvent> {
        /**
         * Collected the same way as RecommendationsHeard, for AlertsClearedEvent.
         */
        public void onEvent(AlertsClearedEvent event) {
            add(event);
        }
    }
}
