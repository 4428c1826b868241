/*
 * Covers key fob features beyond the plain commands. Swiping the dashboard card opens a quick view
 * whose lock runs through OnStar, and the help button loads the remote commands page. Requests
 * stored before launch are resumed or cancelled, and a vehicle without the remote package is
 * offered the store page through single sign-on. The sign-in helpers come from VehicleStatusTest,
 * and results are read both from the stub server's completed commands and from the vehicle
 * requests the app stores.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.services;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.VehicleStatusTest.signIn;
import static com.gm.gemini.VehicleStatusTest.startSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestPojo;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import com.gm.gemini.plugin_common_resources.ui.view.RemoteCommandRowLayout;
import com.gm.plugin.key_fob.views.KeyFobDashboardCardView;
import com.gm.plugin.key_fob.views.KeyFobQuickView;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubState;
import unnamed.AccountManager;
import unnamed.IntentExtra;
import unnamed.KeyFobFragment;
import unnamed.KeyFobHelpFragment;
import unnamed.KeyFobUpsellFragment;
import unnamed.R;
import unnamed.RawResourceView;
import unnamed.RequestSource;
import unnamed.WebFragment;

/**
 * More of the remote commands: the key fob card's quick view, the help page and the offer to buy
 * the remote commands package.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyFobMoreTest extends ServerTestBase {

    @Test
    public void swipingTheKeyFobCardOpensItsQuickViewWhoseLockRunsOnOnStar() throws Exception {
        MainActivity main = startSignedIn(server, StubState.VIN, "Equinox");
        KeyFobDashboardCardView card = find(main.getWindow().getDecorView(), KeyFobDashboardCardView.class);
        // The quick view sits in the card's container, not in the card, so the swipe is sent to
        // the container.
        QuickViewContainerLayout container = (QuickViewContainerLayout) card.getParent();
        KeyFobQuickView quickView = find(container, KeyFobQuickView.class);
        // The quick view is hidden before the swipe, so seeing it visible afterwards shows that
        // the swipe opened it.
        assertEquals(View.GONE, quickView.getVisibility());

        swipeLeft(container);
        assertEquals(View.VISIBLE, quickView.getVisibility());

        ((RemoteCommandRowLayout) quickView.findViewById(R.id.key_fob_lock_layout)).getLeftRemoteCommand().performClick();
        settle();
        runVehicleService();

        List<String> done = server.state().completedCommands();
        // Only the last completed command is compared, so commands run earlier in the test do not
        // affect the check.
        assertEquals("lockDoor", done.get(done.size() - 1));
        AccountManager store = services().getDataSource();
        VehicleRequest request = store.findLatestVehicleRequest(store.getCurrentVehicle(), "lockDoor");
        assertEquals(VehicleRequestState.SUCCEEDED, request.getRequestState());
    }

    @Test
    public void helpButtonOpensTheRemoteCommandsHelpPage() throws Exception {
        MainActivity main = startSignedIn(server, StubState.VIN, "Equinox");
        find(main.getWindow().getDecorView(), KeyFobDashboardCardView.class).performClick();
        settle();
        assertTrue(current(main) instanceof KeyFobFragment);

        current(main).getView().findViewById(R.id.key_fob_help_button).performClick();
        settle();

        assertTrue(current(main) instanceof KeyFobHelpFragment);
        RawResourceView page = find(current(main).getView(), RawResourceView.class);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>Remote Commands</h3>"));
    }

    @Test
    public void lockLeftInProgressIsPolledAgainAtLaunchAndAnUnsentUnlockIsCancelled() throws Exception {
        // The account is signed in without launching, and the lock is submitted to the server
        // directly so that a real request id exists.
        signIn(server, StubState.VIN, "Equinox");
        String requestId = server.state().submit(StubState.VIN, "lockDoor", new JsonObject(), server.baseUrl())
                .getAsJsonObject("commandResponse").get("requestId").getAsString();
        AccountManager store = services().getDataSource();
        // Two requests are stored before launch: a lock marked IN_PROGRESS with the server's id,
        // and an unlock still REQUESTING with no id.
        store.saveVehicleRequest(new VehicleRequestPojo(store.getCurrentVehicle(), "lockDoor", VehicleRequestState.IN_PROGRESS,
                requestId, System.currentTimeMillis(), null, null, null, null, RequestSource.ONSTAR));
        store.saveVehicleRequest(new VehicleRequestPojo(store.getCurrentVehicle(), "unlockDoor", VehicleRequestState.REQUESTING,
                null, System.currentTimeMillis(), null, null, null, null, RequestSource.ONSTAR));

        List<String> started = new ArrayList<>();
        Intent intent;
        next(launch(new Intent()));
        settle();
        // The started services are drained one at a time after launch. Only VEHICLE_REQUEST
        // intents are recorded by their request id and run, and any service they start is picked
        // up by the same loop.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (MyGMVehicleService.Action.VEHICLE_REQUEST.name().equals(intent.getAction())) {
                started.add(intent.getStringExtra(IntentExtra.REQUEST_ID.name()));
                Robolectric.buildIntentService(MyGMVehicleService.class, intent).create().handleIntent();
            }
        }
        settle();

        // Only the lock's id was polled; the unlock had no id to poll.
        assertEquals(Arrays.asList(requestId), started);
        VehicleRequest request = store.findLatestVehicleRequest(store.getCurrentVehicle(), "lockDoor");
        assertEquals(VehicleRequestState.SUCCEEDED, request.getRequestState());
        // An unlock that never reached the service is not sent again but cancelled.
        assertEquals(VehicleRequestState.CANCELLED,
                store.findLatestVehicleRequest(store.getCurrentVehicle(), "unlockDoor").getRequestState());
    }

    @Test
    public void cardOfAVehicleWithoutTheRemotePackageOffersItAndShopOpensTheStorePage() throws Exception {
        // With the UNLOCK_LOCK entitlement removed on the server, tapping the card opens the offer
        // instead of the commands screen.
        server.state().entitle(StubState.VIN, "UNLOCK_LOCK", false);
        MainActivity main = signedIn();

        find(main.getWindow().getDecorView(), KeyFobDashboardCardView.class).performClick();
        settle();
        assertTrue(current(main) instanceof KeyFobUpsellFragment);

        AppDriver.find(current(main).getView(), main.getString(R.string.remote_commands_button_shop)).performClick();
        settle();

        // The store page of the vehicle opens through single sign-on with a ticket of the account's token.
        assertTrue(current(main) instanceof WebFragment);
        String page = shadowOf(find(current(main).getView(), WebView.class)).getLastLoadedUrl();
        assertTrue(page.startsWith(server.baseUrl() + "sso/?returnUrl="));
        // Three decode passes undo the nested encodings of the return URL and the service URL
        // inside it, so the plain landing address can be searched for.
        String landing = URLDecoder.decode(URLDecoder.decode(URLDecoder.decode(page, "UTF-8"), "UTF-8"), "UTF-8");
        assertTrue(landing, landing.contains(server.baseUrl() + "sso/landing?service=" + server.baseUrl()
                + "store/remotecommands?vin=" + StubState.VIN + "&ticket="));
    }

    private static void swipeLeft(View view) {
        // The down, move and up events all lie at y 50 and go from x 400 through 250 to 100 within
        // 100 ms, a leftward drag of 300 px. They share one down time, as the events of a single
        // gesture must.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 400f, 50f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 250f, 50f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100f, 50f, 0));
        idle();
    }
}
