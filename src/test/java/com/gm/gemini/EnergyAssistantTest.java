/*
 * Drives the energy assistant's web page from the app side under Robolectric, against the server
 * that ServerTestBase provides. The page lives in a static field of HybridWebViewHolder that
 * outlives each test's activity, so it is released before and after every test. Most tests sign in
 * with a vehicle reporting one diagnostic, open the full screen activity from its dashboard card,
 * and take the object the app registered under APP_INTERFACE. They call its methods as the page's
 * script would and read each reply back as the last JavaScript the shadow web view evaluated.
 * Events posted on the application's EventBus stand for a VIN change, the plugin's exit and the
 * Bluetooth link.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.services;
import static com.gm.gemini.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.gm.energyassistant.datamodels.GeminiAppJavaScriptInterface;

import com.gm.gemini.model.RadioAuthToken;

import de.greenrobot.event.EventBus;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.StubState;
import unnamed.AccountRepository;
import unnamed.BooleanFlag;
import unnamed.DebugApplication;
import unnamed.EnergyAssistantActivity;
import unnamed.HybridWebViewHolder;
import unnamed.PluginExitEvent;
import unnamed.R;
import unnamed.SharedModelRegistry;
import unnamed.VinChangedEvent;

/**
 * The energy assistant of a Bolt EV: its dashboard card and quick view, the full screen web app,
 * and what the app's side of the web app's script bridge does.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyAssistantTest extends ServerTestBase {

    @Before
    @After
    public void releaseThePage() {
        // Running before as well as after each test also clears a page left by a test that failed
        // before its own cleanup.
        releasePage();
    }

    /** Lets go of the page a Bolt EV's dashboard loaded, which outlives the app of a test. */
    static void releasePage() {
        if (HybridWebViewHolder.webView != null) {
            // The null check makes a repeated call harmless, and clearing the field makes the next
            // dashboard load start with no page.
            HybridWebViewHolder.webView.release();
            HybridWebViewHolder.webView = null;
        }
    }

    @Test
    public void cardOpensTheWebAppFullScreen() throws Exception {
        MainActivity main = signedInWithBoltEv(server, "EV BATTERY LEVEL");

        card(main, R.string.dashboard_energy_assist_title).performClick();
        settle();

        assertTrue(current(main) instanceof EnergyAssistantActivity);
        // The full screen activity shows the page that the dashboard preloaded from the app's
        // assets with the master sync parameter.
        assertEquals("file:///android_asset/index.html?sync=master", shadowOf(HybridWebViewHolder.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(HybridWebViewHolder.webView).getJavascriptInterface(HybridWebViewHolder.APP_INTERFACE));
        // The bundled page is read as UTF-8 text to check that it reads the bridge object under
        // the name the app registers and defines each function the app calls into.
        String page = new String(main.getAssets().open("index.html").readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("window." + HybridWebViewHolder.APP_INTERFACE + ";"));
        for (String function : new String[] {"handleNativeResponse", "latestVehicleDataChanged", "connectionStateChanged", "handleRemoteCommand"}) {
            assertTrue(function, page.contains("function " + function + "("));
        }
    }

    @Test
    public void dashboardPreloadsTheSharedMasterPageUntilThePluginExits() throws Exception {
        signedInWithBoltEv(server, "EV BATTERY LEVEL");
        HybridWebViewHolder.HybridWebView page = HybridWebViewHolder.webView;
        assertEquals("file:///android_asset/index.html?sync=master", shadowOf(page).getLastLoadedUrl());

        // A VIN change alone must keep the preloaded page; assertSame checks that it is the same
        // object.
        bus().post(new VinChangedEvent());
        idle();
        assertSame(page, HybridWebViewHolder.webView);

        // Only the plugin's exit drops both the page and the shared master model.
        bus().post(new PluginExitEvent());
        idle();
        assertNull(HybridWebViewHolder.webView);
        assertNull(SharedModelRegistry.Holder.getInstance().masterModel);
    }

    @Test
    public void webAppIsToldTheVehicleDataOnceItHasInitialized() throws Exception {
        HybridWebViewHolder.HybridWebView page = openFullScreen();

        // The page signals readiness under request id "1" with no arguments, and the app answers
        // by pushing the vehicle data rather than calling handleNativeResponse.
        bridge(page).initialized("1", null);
        idle();
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("latestVehicleDataChanged({"));
        // The diagnostic value reaches the script as the string "80.0" inside the JSON object.
        assertTrue(script, script.contains("\"EV BATTERY LEVEL\":\"80.0\""));
    }

    @Test
    public void webAppIsToldOfNewVehicleDataAndOfTheBluetoothLink() throws Exception {
        HybridWebViewHolder.HybridWebView page = openFullScreen();

        // The diagnostics request runs through the vehicle service, and the main looper then
        // advances one second of fake time so that delayed posts reach the page.
        services().vehicleServiceHelper().requestDiagnostics(false);
        runVehicleService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("latestVehicleDataChanged({"));
        assertTrue(script, script.contains("\"EV BATTERY LEVEL\":\"80.0\""));

        // A true BooleanFlag on the bus is reported as the Bluetooth link, while the VIP link
        // stays false.
        bus().post(new BooleanFlag(true));
        idle();
        assertEquals("connectionStateChanged({\"bluetoothConnected\":true,\"vipConnected\":false})",
                shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void webAppKeepsItsDataInThePhoneAndOpensTheDialer() throws Exception {
        HybridWebViewHolder.HybridWebView page = openFullScreen();
        GeminiAppJavaScriptInterface bridge = bridge(page);

        // Set takes an array of key and value pairs and remove takes an object with a key. After
        // storing two pairs and removing "goal", getAll under id "3" returns only the "unit"
        // entry.
        bridge.localStorageSet("1", "[[\"unit\",\"km\"],[\"goal\",\"80\"]]");
        bridge.localStorageRemoveItem("2", "{\"key\":\"goal\"}");
        bridge.localStorageGetAll("3", null);
        assertEquals("handleNativeResponse(\"3\", {\"unit\":\"km\"}, null)", shadowOf(page).getLastEvaluatedJavascript());

        // With no activity resolving ACTION_DIAL, openPhone puts an error object in the third
        // argument. After a resolver is registered, the same call answers with null twice and
        // starts the dial intent.
        bridge.openPhone("4", "{\"phoneNumber\":\"3135550100\"}");
        assertEquals("handleNativeResponse(\"4\", null, {\"message\":\"Unable to open dialer\"})", shadowOf(page).getLastEvaluatedJavascript());
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:3135550100"));
        // The resolver is keyed on this intent, so it must carry the action and the tel URI that
        // the bridge builds.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer());
        bridge.openPhone("5", "{\"phoneNumber\":\"3135550100\"}");
        assertEquals("handleNativeResponse(\"5\", null, null)", shadowOf(page).getLastEvaluatedJavascript());
        assertEquals(dial.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void webAppFetchesJsonFromTheAddressItNames() throws Exception {
        HybridWebViewHolder.HybridWebView page = openFullScreen();

        // The evaluated script is read right after the call, so the fetch completes within it. The
        // body is passed as a JSON string to JSON.parse inside the named callback, which is why
        // its inner quotes appear escaped.
        bridge(page).jsonpRequest("1", "{\"url\":\"" + server.baseUrl() + "entity/v4/detail/json?poi_id=P-1\",\"callback\":\"gotStation\"}");
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("gotStation(JSON.parse(\"{") && script.contains("\\\"id\\\":\\\"P-1\\\""));
    }

    @Test
    public void failedFetchReachesTheCallbackAsAQuotedMessage() throws Exception {
        HybridWebViewHolder.HybridWebView page = openFullScreen();
        // The bad path makes the fetch fail, and the embedded quote puts a character into the
        // message that quoting must escape.
        String url = server.baseUrl() + "none?q=\"x";

        bridge(page).jsonpRequest("1", new JSONObject().put("url", url).put("callback", "got").toString());

        // On failure the callback receives null first and then the message, quoted the same way
        // JSONObject.quote does.
        assertEquals("got(null, " + JSONObject.quote("Failed to parse response or response code is not 200: " + url) + ")",
                shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void renewedHeadUnitTokenIsValid() throws Exception {
        HybridWebViewHolder.HybridWebView page = openFullScreen();
        GeminiAppJavaScriptInterface bridge = bridge(page);
        AccountRepository vault = services().getAuthVault();
        // The token's middle segment encodes the JSON {"exp":1}, an expiry one second after the
        // epoch under the JWT claim, so the bridge first reports the token as invalid.
        vault.saveRadioToken(accounts().getSelectedAccount().getAccountKey(), new RadioAuthToken("e30."
                + Base64.encodeToString("{\"exp\":1}".getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".x"));
        bridge.isVipTokenValid("1", null);
        assertEquals("handleNativeResponse(\"1\", false, null)", shadowOf(page).getLastEvaluatedJavascript());

        // Renewal goes out to the server, and settle() lets it finish before the token is checked
        // again.
        bridge.renewVipToken("2", null);
        settle();

        bridge.isVipTokenValid("3", null);
        assertEquals("handleNativeResponse(\"3\", true, null)", shadowOf(page).getLastEvaluatedJavascript());
    }

    private HybridWebViewHolder.HybridWebView openFullScreen() throws InterruptedException {
        MainActivity main = signedInWithBoltEv(server, "EV BATTERY LEVEL");
        card(main, R.string.dashboard_energy_assist_title).performClick();
        settle();
        // The test fails here if the click did not open the full screen activity, before the held
        // page is returned.
        assertTrue(current(main) instanceof EnergyAssistantActivity);
        return HybridWebViewHolder.webView;
    }

    private static GeminiAppJavaScriptInterface bridge(HybridWebViewHolder.HybridWebView page) {
        // The bridge is whatever object the app registered on the shadow web view under the shared
        // interface name.
        return (GeminiAppJavaScriptInterface) shadowOf(page).getJavascriptInterface(HybridWebViewHolder.APP_INTERFACE);
    }

    /**
     * Signs in from the log-in card as the stand-in's user, whose Bolt EV reports the diagnostics,
     * named with commas, and returns the dashboard.
     */
    static MainActivity signedInWithBoltEv(StubServer server, String diagnostics) throws InterruptedException {
        // Splitting on commas lets one string name several diagnostics, and a single name gives a
        // one-element array.
        return VehicleStatusTest.startSignedIn(server, StubState.VIN, "Bolt EV", diagnostics.split(","));
    }

    static EventBus bus() {
        // The cast relies on the test application being a DebugApplication, so tests post to the
        // same bus the app listens on.
        return ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus();
    }

    private static ResolveInfo dialer() {
        // Setting only the package and class names is enough for the shadow package manager to
        // treat the intent as resolvable.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.dialer";
        info.activityInfo.name = "Dialer";
        return info;
    }

    /** The dashboard card that shows the title. */
    static View card(MainActivity main, int title) {
        View card = find(main.findViewById(R.id.container_cards), main.getString(title));
        // The failure message lists every text in the card container, so a missing title shows
        // what was on screen instead.
        assertNotNull(AppDriver.texts(main.findViewById(R.id.container_cards)).toString(), card);
        // The title is a text inside the card; walking up the parents reaches the first ancestor
        // that has a click listener.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        return card;
    }
}
