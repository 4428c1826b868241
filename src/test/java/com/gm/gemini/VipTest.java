/*
 * Drives the app against a StubServer and a HeadUnit helper plugged in from the test. The tests
 * check three things: a stored radio token opens the encrypted vendor-extension session; alerts
 * and damaged records end that session; vehicle signals reach subscribers, diagnostics and the web
 * page. The last three tests build car-screen views directly instead. Each test starts from
 * startServer, which seeds the head unit's signals, and relies on stopServer to undo state held in
 * shared instances such as ProtocolManger, DemoMode and the car screen. Most connection tests go
 * through connectedWithToken or plugInWithToken and then poll with await, because their results
 * arrive asynchronously.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.serve;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.stopServing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.gm.android_auto_core.AutoFontTextView;
import com.gm.android_auto_core.ui.AutoVehicleImageView;
import com.gm.android_auto_core.ui.CardSizedButton;

import com.gm.energyassistant.datamodels.GeminiAppJavaScriptInterface;
import com.gm.energyassistant.datamodels.GeminiSlaveJavaScriptInterface;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.RadioAuthToken;
import com.gm.vipkit.ProtocolManger;
import com.gm.vipkit.Subscriber;
import com.gm.vipkit.VipManager;
import com.gm.vipkit.messages.AlertTlsMessage;
import com.gm.vipkit.messages.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import headunit.CarScreen;
import headunit.HeadUnit;
import server.StubServer;
import unnamed.DebugApplication;
import unnamed.DemoMode;
import unnamed.HybridWebViewHolder;
import unnamed.R;
import unnamed.TypefaceLoader;
import unnamed.VehicleDataReceiver;

/**
 * The Bolt EV's head unit over VIP (Android Auto's vendor extension channel): the stand-in head
 * unit answers the handshake, checks the radio token and serves the vehicle's signals; and the
 * views of the car screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private StubServer server;
    private HeadUnit headUnit;
    /**
     * Subscribers added through subscribe. ProtocolManger.getInstance() returns one shared
     * instance, so stopServer removes each of these from it or they would stay registered for
     * later tests.
     */
    private final List<Subscriber> subscribers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        EnergyAssistantTest.releasePage();
        server = serve();
        headUnit = new HeadUnit("Chevrolet", "Bolt EV", "CHEVROLET");
        // Signal values are raw: the tests below read 160 back as a battery level of "80" and
        // 123456 as an odometer of "12345.6".
        headUnit.setSignal("CustomerUsableStateOfCharge", 160, 2);
        headUnit.setSignal("ProjectedAvgRange", 383, 2);
        headUnit.setSignal("VehicleOdometer", 123456, 4);
        headUnit.setSignal("VehicleLocationLatitude", 152388000, 4);
        headUnit.setSignal("VehicleLocationLongitude", -298980000, 4);
        headUnit.setSignal("VehicleLocationAltitude", 180, 2);
        headUnit.setSignal("VehicleLocationHeading", 90, 2);
    }

    @After
    public void stopServer() throws Exception {
        for (Subscriber subscriber : subscribers) {
            ProtocolManger.getInstance().removeSubscriber(subscriber);
        }
        HeadUnit.unplug();
        CarScreen.close();
        EnergyAssistantTest.releasePage();
        // DemoMode is a shared instance; resetting it keeps a mode set during one test from
        // carrying into the next.
        DemoMode.getInstance().reset();
        // The server is stopped last, after everything that could still talk to it has been torn
        // down.
        stopServing(server);
    }

    @Test
    public void renewedRadioTokenOpensTheVipChannelAndUnpluggingClosesIt() throws Exception {
        EnergyAssistantTest.signedInWithBoltEv(server, "EV BATTERY LEVEL");
        HybridWebViewHolder.HybridWebView page = HybridWebViewHolder.webView;
        // The page's JavaScript bridge, taken from the Robolectric shadow so the test can call it
        // as the page would; each call passes a callback id that comes back in
        // handleNativeResponse.
        GeminiAppJavaScriptInterface bridge = (GeminiAppJavaScriptInterface) shadowOf(page).getJavascriptInterface(HybridWebViewHolder.APP_INTERFACE);
        HeadUnit.plugIn(headUnit);
        settle();
        // Plugging in alone leaves the session unsecured; the token renewal below is what leads to
        // the connection.
        assertFalse(headUnit.isSecured());

        bridge.renewVipToken("1", null);
        await(VipTest::vipConnected);
        // Callback id "2" is echoed as the first argument of the answer, with Bluetooth reported
        // as not connected.
        bridge.getConnectionState("2", null);
        assertEquals("handleNativeResponse(\"2\", {\"bluetoothConnected\":false,\"vipConnected\":true}, null)",
                shadowOf(page).getLastEvaluatedJavascript());

        HeadUnit.unplug();
        // The unplug reaches the page unprompted, through connectionStateChanged rather than a
        // callback answer.
        await(() -> "connectionStateChanged({\"bluetoothConnected\":false,\"vipConnected\":false})"
                .equals(shadowOf(page).getLastEvaluatedJavascript()));
        assertFalse(vipConnected());
    }

    @Test
    public void carScreenShowsThePhonesPageMirroringItsModel() throws Exception {
        EnergyAssistantTest.signedInWithBoltEv(server, "EV BATTERY LEVEL");
        HybridWebViewHolder.HybridWebView phone = HybridWebViewHolder.webView;
        HeadUnit.plugIn(headUnit);
        await(() -> CarScreen.shown() != null);

        WebView car = (WebView) CarScreen.shown().getContentView();
        // The car screen hosts its own WebView, which loads the same asset page with the
        // sync=slave query.
        assertEquals("file:///android_asset/index.html?sync=slave", shadowOf(car).getLastLoadedUrl());
        GeminiSlaveJavaScriptInterface slave = (GeminiSlaveJavaScriptInterface) shadowOf(car).getJavascriptInterface(HybridWebViewHolder.APP_INTERFACE);
        // The slave page first asks for the master model; after that, a shared-model change made
        // on the phone's page is pushed to the car page as sharedModelChanged with the same JSON.
        slave.getMasterModel("1", "");
        ((GeminiAppJavaScriptInterface) shadowOf(phone).getJavascriptInterface(HybridWebViewHolder.APP_INTERFACE))
                .sharedModelChange("2", "{\"EV BATTERY LEVEL\":\"80.0\"}");
        assertEquals("sharedModelChanged({\"EV BATTERY LEVEL\":\"80.0\"})", shadowOf(car).getLastEvaluatedJavascript());

        // Commands flow the other way: the car page's command is handed to the phone's page, and
        // the car page gets an empty answer for its callback id "3".
        slave.performRemoteCommand("3", "{\"command\":\"openPhone\"}");
        assertEquals("handleRemoteCommand({\"command\":\"openPhone\"})", shadowOf(phone).getLastEvaluatedJavascript());
        assertEquals("handleNativeResponse(\"3\", null, null)", shadowOf(car).getLastEvaluatedJavascript());

        HeadUnit.unplug();
        await(() -> CarScreen.shown() == null);
    }

    @Test
    public void headUnitPluggedInAgainReconnectsVip() throws Exception {
        connectedWithToken(3600);
        HeadUnit.unplug();
        await(() -> !vipConnected());

        // A new HeadUnit with no seeded signals still reconnects, using the radio token stored by
        // connectedWithToken.
        HeadUnit.plugIn(new HeadUnit("Chevrolet", "Bolt EV", "CHEVROLET"));
        await(VipTest::vipConnected);
    }

    @Test
    public void vipIsAvailableOnlyWithAHeadUnitPluggedIn() throws Exception {
        pickCountry("United States");
        // With a country picked but nothing plugged in, VIP is unavailable; it becomes available
        // on plug-in alone, with no token stored.
        assertFalse(VipManager.getInstance().isVipAvailable());

        HeadUnit.plugIn(headUnit);
        await(VipManager.getInstance()::isVipAvailable);
    }

    @Test
    public void carInfoNamesThePluggedInCar() throws Exception {
        pickCountry("United States");
        HeadUnit.plugIn(headUnit);
        await(VipManager.getInstance()::isVipAvailable);

        // Manufacturer and model are the names the HeadUnit was built with in startServer.
        assertEquals("Chevrolet", VipManager.getInstance().getCarInfoManager().getManufacturer());
        assertEquals("Bolt EV", VipManager.getInstance().getCarInfoManager().getModel());
    }

    @Test
    public void rawMessageReachesTheHeadUnitEncrypted() throws Exception {
        connectedWithToken(3600);
        await(() -> headUnit.getSubscriptions().size() == 7);

        // The alert is built as raw bytes and sent with sendMessage; the head unit records alerts
        // as severity/type codes, so this warning with USER_CANCELED appears as "1/90".
        VipManager.getInstance().sendMessage(new AlertTlsMessage(AlertTlsMessage.AlertSeverity.WARNING,
                AlertTlsMessage.AlertType.USER_CANCELED).getBytes());
        await(() -> !headUnit.getAlertsReceived().isEmpty());

        assertEquals(Arrays.asList("1/90"), headUnit.getAlertsReceived());
        // A warning alert leaves the session in place: the policy stays declared.
        assertTrue(headUnit.isPolicyDeclared());
    }

    @Test
    public void handshakeAgreesOnTheSessionKeyAndTheVehicleDataArrivesDecrypted() throws Exception {
        connectedWithToken(3600);

        assertTrue(headUnit.isSecured());
        // POLICY_DECLARED is the state the connected session reaches; the odometer's raw 123456
        // then arrives as "12345.6".
        assertEquals(ProtocolManger.ConnectionState.POLICY_DECLARED, ProtocolManger.getInstance().getState());
        // The element is null until the vehicle data has been stored, hence the null check before
        // reading its value.
        await(() -> accounts().getDiagnosticsElement(DiagnosticsElementKey.ODOMETER) != null
                && "12345.6".equals(accounts().getDiagnosticsElement(DiagnosticsElementKey.ODOMETER).getValue()));
    }

    @Test
    public void damagedOrUnknownRecordsEndTheSessionWithAnAlert() throws Exception {
        connectedWithToken(3600);
        await(() -> headUnit.getSubscriptions().size() == 7);

        // A record the app cannot accept makes it answer with an alert, recorded as "2/20", and
        // drop to DISCONNECTED.
        headUnit.sendRaw(new byte[] {23, 3, 3, 0, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3, 4});
        await(() -> !headUnit.getAlertsReceived().isEmpty());
        assertEquals(Arrays.asList("2/20"), headUnit.getAlertsReceived());
        assertEquals(ProtocolManger.ConnectionState.DISCONNECTED, ProtocolManger.getInstance().getState());

        // A further record after the session has ended draws a second, different alert, "2/50".
        headUnit.sendRaw(new byte[] {9, 3, 3, 0, 0});
        await(() -> headUnit.getAlertsReceived().size() == 2);
        assertEquals("2/50", headUnit.getAlertsReceived().get(1));
    }

    @Test
    public void expiredRadioTokenIsRefusedByTheHeadUnit() throws Exception {
        EnergyAssistantTest.signedInWithBoltEv(server, "EV BATTERY LEVEL");
        List<String> alerts = new ArrayList<>();
        // The listener collects received alerts as "SEVERITY TYPE"; onAlertSend is left empty
        // because only received alerts are checked.
        subscribe(new Subscriber.SubscriberBuilder()
                .setOnAlertListener(new Subscriber.OnAlertListener() {
                    @Override
                    public void onAlertReceived(AlertTlsMessage.AlertSeverity severity, AlertTlsMessage.AlertType type) {
                        alerts.add(severity + " " + type);
                    }

                    @Override
                    public void onAlertSend(AlertTlsMessage.AlertSeverity severity, AlertTlsMessage.AlertType type) {
                    }
                }).build());
        // The token's exp lies sixty seconds in the past, so the head unit refuses it.
        storeRadioToken(-60);
        HeadUnit.plugIn(headUnit);
        await(VipManager.getInstance()::isVipAvailable);
        // The connection is started directly here once VIP is available, instead of waiting for a
        // connected event as plugInWithToken does.
        VipManager.getInstance().connectToVendorExtension();
        await(() -> !alerts.isEmpty());

        assertEquals(Arrays.asList("FATAL ACCESS_DENIED"), alerts);
        // The refusal comes before the policy stage: no policy is declared and the state returns
        // to DISCONNECTED.
        assertFalse(headUnit.isPolicyDeclared());
        assertEquals(ProtocolManger.ConnectionState.DISCONNECTED, ProtocolManger.getInstance().getState());
    }

    @Test
    public void subscriberGetsItsSignalsAtItsPeriodAndTheBrand() throws Exception {
        EnergyAssistantTest.signedInWithBoltEv(server, "EV BATTERY LEVEL");
        List<String> received = new ArrayList<>();
        // Each listener writes a tagged string into received, so the order-free checks below can
        // tell signal values, subscription answers and the brand apart.
        subscribe(new Subscriber.SubscriberBuilder()
                .setSubscribedVehicleDataInfos(Parser.VehicleDataInfo.CUSTOMER_USABLE_STATE_OF_CHARGE)
                .setPeriod(5000)
                .setOnVehicleDataReceivedListener((info, value) -> received.add(info.getBusName() + "=" + value))
                .setOnSubscriptionResponseListener((info, ok) -> received.add(info.getBusName() + " " + ok))
                .setOnVehicleBrandResponseListener(brand -> received.add(brand.getBrand()))
                .build());
        plugInWithToken(3600);
        await(() -> received.contains("CHEVROLET"));

        // Changing the raw value from 160 to 150 pushes a new value, read as 75; the first value,
        // 80, and a true subscription answer must already be in the list.
        headUnit.setSignal("CustomerUsableStateOfCharge", 150, 2);
        await(() -> received.contains("CustomerUsableStateOfCharge=75"));
        assertTrue(received.toString(), received.containsAll(Arrays.asList("CustomerUsableStateOfCharge true", "CustomerUsableStateOfCharge=80")));
        // Only the subscribed signal and the brand may appear, although the head unit holds six
        // other seeded signals.
        assertTrue(received.toString(), received.stream().allMatch(entry -> entry.startsWith("CustomerUsableStateOfCharge") || entry.equals("CHEVROLET")));
        // The head unit keeps the period the subscriber asked for, 5000, under that signal's name.
        assertEquals(Integer.valueOf(5000), headUnit.getSubscriptions().get("CustomerUsableStateOfCharge"));
    }

    @Test
    public void vehicleDataBecomesDiagnosticsLocationAndTheEnergyAssistantsRecord() throws Exception {
        connectedWithToken(3600);
        // EV_RANGE is awaited as the sign that the data has been stored; idle then runs the
        // remaining queued main-thread work before the checks.
        await(() -> accounts().getDiagnosticsElement(DiagnosticsElementKey.EV_RANGE) != null
                && "383".equals(accounts().getDiagnosticsElement(DiagnosticsElementKey.EV_RANGE).getValue()));
        idle();

        // The raw 160 is stored as "80" with unit "%", while the range 383 is stored as given.
        assertEquals("80", accounts().getDiagnosticsElement(DiagnosticsElementKey.EV_BATTERY_LEVEL).getValue());
        assertEquals("%", accounts().getDiagnosticsElement(DiagnosticsElementKey.EV_BATTERY_LEVEL).getUnit());
        assertEquals("383", accounts().getDiagnosticsElement(DiagnosticsElementKey.EV_RANGE).getValue());
        assertNotNull(accounts().getVehicleDetails(accounts().getSelectedVehicle()));
        // The phone page receives each record as vipRecordReceived with string values; the raw
        // coordinates set in startServer appear as "42.33" and "-83.05".
        String script = shadowOf(HybridWebViewHolder.webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("vipRecordReceived({"));
        assertTrue(script, script.contains("\"VehicleLocationLatitude\":\"42.33\""));
        assertTrue(script, script.contains("\"VehicleLocationLongitude\":\"-83.05\""));
    }

    @Test
    public void carScreenTextTakesTheTypefaceOfItsStyle() {
        MainActivity main = pickCountry("United States");

        // Typeface attribute "3" selects BOLD, and a view without the attribute gets REGULAR;
        // assertSame shows each view holds the very object TypefaceLoader returns.
        AutoFontTextView bold = new AutoFontTextView(main, Robolectric.buildAttributeSet().addAttribute(R.attr.typeface, "3").build());
        AutoFontTextView plain = new AutoFontTextView(main);

        assertSame(TypefaceLoader.getTypeface(main, TypefaceLoader.TypefaceStyle.BOLD), bold.getTypeface());
        assertSame(TypefaceLoader.getTypeface(main, TypefaceLoader.TypefaceStyle.REGULAR), plain.getTypeface());
    }

    @Test
    public void carScreenButtonTakesTheCardsSizeAfterItsFirstLayout() {
        MainActivity main = pickCountry("United States");
        CardSizedButton button = new CardSizedButton(main);

        ((ViewGroup) main.findViewById(android.R.id.content)).addView(button);
        // idle lets the first layout pass run; the button takes its card size only then.
        idle();

        DisplayMetrics metrics = main.getResources().getDisplayMetrics();
        // Text is 26sp. Max width is half the screen width less 128dp, halved, but at least 88dp;
        // max height is half the screen height divided by 5 and multiplied by 1.2, but at least
        // 48dp. For a 320 by 470 pixel screen at density 1: (160 − 128) × 0.5 = 16, so the width
        // is 88; 235 / 5 × 1.2 = 56.4, truncated to 56, which is above 48.
        assertEquals(26 * metrics.scaledDensity, button.getTextSize(), 0.01);
        assertEquals(Math.max((int) ((metrics.widthPixels / 2f - 128 * metrics.density) * 0.5f), (int) (88 * metrics.density)), button.getMaxWidth());
        assertEquals(Math.max((int) (metrics.heightPixels / 2f / 5f * 1.2f), (int) (48 * metrics.density)), button.getMaxHeight());
    }

    @Test
    public void carScreenVehicleImageShowsItsSpinnerAndKeepsItsMaxWidth() {
        MainActivity main = pickCountry("United States");

        // The maxWidth of "120px" reaches the inner ImageView as 120 pixels, the image and alpha
        // set on the outer view are passed to that inner image, and the progress bar stays
        // visible.
        AutoVehicleImageView view = new AutoVehicleImageView(main, Robolectric.buildAttributeSet().addAttribute(R.attr.maxWidth, "120px").build());
        view.setImageResource(R.drawable.vehicle_care);
        view.setImageAlpha(128);

        ImageView image = view.findViewById(R.id.imageView);
        assertEquals(120, image.getMaxWidth());
        assertEquals(128, image.getImageAlpha());
        assertEquals(R.drawable.vehicle_care, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, view.findViewById(R.id.progressBar).getVisibility());
    }

    /** Starts the Bolt EV's app with a radio token that expires in the seconds, then plugs in the head unit. */
    private void connectedWithToken(int seconds) throws Exception {
        // Sign-in comes first because storeRadioToken saves the token under the selected account's
        // key.
        EnergyAssistantTest.signedInWithBoltEv(server, "EV BATTERY LEVEL");
        plugInWithToken(seconds);
    }

    /**
     * Unlike the renewal test, no renewal call is made: the stored token alone lets the connection
     * open after plug-in.
     */
    private void plugInWithToken(int seconds) throws Exception {
        storeRadioToken(seconds);
        HeadUnit.plugIn(headUnit);
        await(VipTest::vipConnected);
    }

    /**
     * The bus keeps the last ConnectionEvent posted as a sticky event; if none has been posted
     * yet, this counts as not connected.
     */
    private static boolean vipConnected() {
        VehicleDataReceiver.ConnectionEvent event = EnergyAssistantTest.bus().getStickyEvent(VehicleDataReceiver.ConnectionEvent.class);
        return event != null && event.connected;
    }

    /**
     * Every subscriber goes through here so that stopServer can remove it.
     */
    private void subscribe(Subscriber subscriber) {
        subscribers.add(subscriber);
        ProtocolManger.getInstance().addSubscriber(subscriber);
    }

    private static void storeRadioToken(int seconds) throws Exception {
        // Builds a three-part, dot-separated token whose middle part is URL-safe, unpadded,
        // single-line Base64 of {"exp": now in seconds plus the argument}. A negative argument
        // gives a token that has already expired: -60 gives an exp one minute ago.
        String claims = "{\"exp\":" + (System.currentTimeMillis() / 1000 + seconds) + "}";
        ((DebugApplication) RuntimeEnvironment.getApplication()).getAuthVault().saveRadioToken(accounts().getSelectedAccount().getAccountKey(),
                new RadioAuthToken("e30." + Base64.encodeToString(claims.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".x"));
    }

    /** Runs the main thread until the condition holds, for at most ten seconds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms, running queued main-thread work with idle after each sleep so that
        // posted results get delivered; 200 rounds set the limit.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The condition is checked once more after the loop, so one that has just come true passes
        // and a timeout fails here.
        assertTrue(condition.getAsBoolean());
    }
}
