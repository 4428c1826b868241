package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.serve;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.stopServing;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.data.model.PersistedAccount;
import com.gm.gemini.data.model.PersistedService;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.DataDigest;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.google.gson.Gson;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import server.StubState;
import unnamed.AcceptanceUpdate;
import unnamed.AccessToken;
import unnamed.AccountManager;
import unnamed.AlertRemovedEvent;
import unnamed.AlertTrayView;
import unnamed.AlertsClearedEvent;
import unnamed.AppModule;
import unnamed.AuthTokens;
import unnamed.CommandEvent;
import unnamed.DashboardFragment;
import unnamed.DebugApplication;
import unnamed.DemoConfig;
import unnamed.DemoMode;
import unnamed.LoginSource;
import unnamed.OfferCard;
import unnamed.R;

/**
 * The dashboard of a signed-in owner: pull to refresh, the alert tray and the notices shown on
 * resume.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private StubServer server;

    @After
    public void stopServer() throws Exception {
        stopServing(server);
        DemoMode.getInstance().reset();
    }

    @Test
    public void pullDownRefreshesTheSelectedVehicleAndTheSpinnerFollows() throws Exception {
        server = serve();
        MainActivity main = signedInDashboard(false);
        DashboardFragment dashboard = (DashboardFragment) current(main);
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) dashboard.getView().findViewById(R.id.refresh);

        RecommendationsHeard recommendations = new RecommendationsHeard();
        ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus().register(recommendations);

        assertTrue(spinner.isEnabled());
        dashboard.onRefresh();
        settle();

        Intent diagnostics = null;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if ("DIAGNOSTICS".equals(started.getAction())) {
                diagnostics = started;
            }
        }
        assertNotNull(diagnostics);
        assertEquals(1, recommendations.size());
        assertNotNull(recommendations.get(0).response);
        assertTrue(spinner.isRefreshing());

        Robolectric.buildIntentService(MyGMVehicleService.class, diagnostics).create().handleIntent();
        settle();
        assertFalse(spinner.isRefreshing());
    }

    @Test
    public void pullDownWithTheServicesUnreachableStillEndsTheSpinner() throws Exception {
        serve().stop();
        MainActivity main = signedInDashboard(false);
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
        Robolectric.buildIntentService(MyGMVehicleService.class, diagnostics).create().handleIntent();
        settle();

        assertEquals(1, recommendations.size());
        assertNull(recommendations.get(0).response);
        assertFalse(spinner.isRefreshing());
        assertTrue(spinner.isEnabled());
    }

    @Test
    public void alertTrayPagesTheAlertsAndHidesWhenTheLastIsRemoved() {
        MainActivity main = signedInDashboard(true);
        ViewGroup cards = (ViewGroup) main.findViewById(R.id.container_cards);
        assertTrue(cards.getChildAt(0) instanceof AlertTrayView);
        AlertTrayView tray = (AlertTrayView) cards.getChildAt(0);
        assertEquals(View.VISIBLE, tray.getVisibility());
        assertTrue(texts(tray).contains("Free coffee"));
        ClearedHeard cleared = new ClearedHeard();
        EventBus bus = ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus();
        bus.register(cleared);

        bus.post(new AlertRemovedEvent());
        idle();

        assertEquals(View.GONE, tray.getVisibility());
        assertEquals(1, cleared.size());
    }

    @Test
    public void pendingServiceVisitNoticeIsShownAloneAndOkReloadsTheCards() {
        MainActivity main = signedInDashboard(false);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.service_visit_alert_app_launch), shadowOf(dialog).getMessage().toString());
        int before = ((ViewGroup) main.findViewById(R.id.container_cards)).getChildCount();

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();

        assertEquals(before, ((ViewGroup) main.findViewById(R.id.container_cards)).getChildCount());
        assertTrue(texts(main.findViewById(R.id.container_cards)).contains("Roadside dashboard"));
    }

    @Test
    public void offersAndServiceVisitNoticesAreCombinedIntoOneDialog() {
        MainActivity main = signedInDashboard(true);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(main.getString(
                R.string.offers_promotions_and_service_visit_notifications_alert_app_launch_content1)));
    }

    /** Recommendation results heard on the app's bus. */
    public static final class RecommendationsHeard extends ArrayList<CommandEvent> {
        public void onEvent(CommandEvent event) {
            add(event);
        }
    }

    /** Tray-cleared events heard on the app's bus. */
    public static final class ClearedHeard extends ArrayList<AlertsClearedEvent> {
        public void onEvent(AlertsClearedEvent event) {
            add(event);
        }
    }

    /** Signs in the stand-in's owner the way a login stores it, with the owner's vehicle selected. */
    private static MainActivity signedInDashboard(boolean offers) {
        pickCountry("United States").finish();

        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        AccessToken token = gson.fromJson(new StubState().login(StubState.USERNAME, StubState.PASSWORD), AccessToken.class);
        AccountManager store = AppModule.createDataSource(app);
        Account account = store.findAccountByLogin(StubState.USERNAME, new AuthTokens(null, token));
        store.setSelectedAccountKey(account.getAccountKey());
        PersistedVehicle owned = gson.fromJson("{\"vin\":\"" + DataDigest.digest(StubState.VIN) + "\",\"vinProtected\":\""
                + StubState.VIN + "\",\"make\":\"Chevrolet\",\"model\":\"Bolt EV\",\"year\":\"2020\","
                + "\"supportedCommands\":[\"diagnostics\"]}", PersistedVehicle.class);
        owned.account = (PersistedAccount) store.getSelectedAccount();
        Vehicle vehicle = store.saveVehicle(owned, owned.account);
        store.saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate(account.getCountryCode(), true));
        store.setSelectedVin(vehicle.getVin());
        if (offers) {
            store.saveService(gson.fromJson("{\"serviceId\":\"COUPONS\",\"isCapable\":true,\"isEntitled\":true}",
                    PersistedService.class), vehicle);
            OfferCard offer = new OfferCard();
            offer.priority = 3;
            offer.offerInfo = new OfferCard.OfferInfo();
            offer.offerInfo.offerId = "offer-1";
            offer.offerInfo.merchantName = "Coffee";
            offer.offerInfo.offerText = "Free coffee";
            store.addSmartAlert(offer);
        }
        DemoMode session = DemoMode.getInstance();
        session.setActive(true);
        session.setState(new DemoConfig(StubState.USERNAME, LoginSource.onstar, LoginSource.fromCode("commerce")));

        return next(launch(new Intent()));
    }
}
