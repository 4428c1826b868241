/*
 * Signs in a US or a German owner against the stubbed services, opens the help screens by their
 * dashboard card or their route, and checks what those screens show and which intents they start.
 * Calls, chat links and store links are read back from Robolectric's queue of started activities
 * by started, which pops intents as it reads them. Dialogs are read from ShadowAlertDialog's
 * latest dialog. Phone and e-mail support are put in place before sign-in by startSignedIn and
 * startInGermany, because the screens look for them when the user taps.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.installDialer;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.gm.plugin.assist.ui.fullscreen.BrandAdvisorInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.EvAdvisorInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.OnStarAdvisorCardInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.RoadsideAssistInfoBlock;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;
import unnamed.AccidentReportFragment;
import unnamed.AssistFragment;
import unnamed.R;
import unnamed.RecallEuFragment;
import unnamed.RecallWebFragment;
import unnamed.RoadsideScreen;
import unnamed.WebFragment;

/**
 * Help for a signed-in owner: the Assistance screen of a US Bolt EV (which help it offers, the
 * calls it places after the user confirms, the roadside request form, the brand's Messenger chat),
 * the recall checks, the in-app web page and the European accident report.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistanceTest extends ServerTestBase {

    @Test
    public void assistanceCardOpensTheSectionsTheVehicleHas() throws Exception {
        MainActivity main = openAssistance();

        assertTrue(current(main) instanceof AssistFragment);
        View screen = current(main).getView();
        // isShown is true only if the block and all of its ancestors are visible, so a section
        // hidden by any parent fails the check.
        assertTrue(screen.findViewById(R.id.roadsideAssistanceInfoBlock).isShown());
        assertTrue(screen.findViewById(R.id.onstarAdvisorInfoBlock).isShown());
        assertTrue(texts(screen.findViewById(R.id.brandInfoBlock)).contains("Assistance brand specific Chevrolet"));
        assertTrue(texts(screen.findViewById(R.id.evAdvisorInfoBlock)).contains("Assistance vehicle specific Bolt EV"));
    }

    @Test
    public void roadsideCallIsDialledOnlyAfterTheUserConfirms() throws Exception {
        MainActivity main = openAssistance();

        tapButton(main, RoadsideAssistInfoBlock.class, "Call advisor");
        // No dial intent is queued yet; started drains the queue while it looks, so the intent
        // checked after confirm can only come from the confirm.
        assertNull(dialled());
        confirm();

        assertEquals("tel:1-800-555-0111", dialled());
    }

    @Test
    public void withoutTelephonyTheCallIsExplainedNotDialled() throws Exception {
        MainActivity main = openAssistance();
        // Telephony is turned off after the screen is open, so the app only finds out when the
        // user taps.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);

        tapButton(main, RoadsideAssistInfoBlock.class, "Call advisor");

        // The list's string form is searched, so the number matches even inside a longer line of
        // the dialog.
        assertTrue(texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("1-800-555-0111"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissing the explanation must not start a dial intent.
        assertNull(dialled());
    }

    @Test
    public void requestAssistanceOpensTheRoadsideFormForTheVin() throws Exception {
        MainActivity main = openAssistance();

        tapButton(main, RoadsideAssistInfoBlock.class, "Request assistance");
        settle();

        assertTrue(current(main) instanceof WebFragment);
        assertTrue(main.getNavigator().isShowing("assistance/showRequestAssistance"));
        // The VIN of the stub vehicle is appended to the form's address as its query parameter.
        assertEquals("https://owner.example.com/roadside?VIN=" + StubState.VIN, shadowOf(webView(current(main).getView())).getLastLoadedUrl());
    }

    @Test
    public void roadsideCardLoadsTheFormWithTheOnStarToken() throws Exception {
        MainActivity main = AppDriver.signedIn();
        // This test uses the plain signedIn state, without the phone setup, and reaches the
        // dashboard by its route before tapping the card.
        main.getNavigator().navigate("dashboard/show");
        settle();

        tapCard(main, "Roadside dashboard");
        settle();

        assertTrue(current(main) instanceof RoadsideScreen);
        WebView web = webView(current(main).getView());
        assertEquals("https://owner.example.com/roadside?VIN=" + StubState.VIN, shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        // The headers map is the failure message, so a missing token can be told apart from a
        // wrong one.
        assertTrue(String.valueOf(headers), headers.get("ars_token").startsWith("partner-"));
    }

    @Test
    public void onStarAdvisorCallDialsTheAdvisorLine() throws Exception {
        MainActivity main = openAssistance();

        tapButton(main, OnStarAdvisorCardInfoBlock.class, "Call advisor");
        confirm();

        assertEquals("tel:1-313-555-0100", dialled());
    }

    @Test
    public void evAdvisorCallDialsTheLineOfTheModel() throws Exception {
        MainActivity main = openAssistance();

        tapButton(main, EvAdvisorInfoBlock.class, "Call advisor");
        confirm();

        assertEquals("tel:1-877-555-0155", dialled());
    }

    @Test
    public void brandMessengerOpensTheChatOnceTheUserAgrees() throws Exception {
        // Only the package name is registered, with no activity, which is enough for the app to
        // treat the chat app as installed.
        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.facebook.orca";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(messenger);
        MainActivity main = openAssistance();

        tapButton(main, BrandAdvisorInfoBlock.class, "Vehicle brands Chevrolet");
        tapDialogButton("Open messenger");

        // Agreeing starts a VIEW intent whose data is the chat link, not the store page.
        assertEquals("fb-messenger://user/example", viewed());
    }

    @Test
    public void withoutMessengerTheStorePageIsOffered() throws Exception {
        MainActivity main = openAssistance();

        tapButton(main, BrandAdvisorInfoBlock.class, "Vehicle brands Chevrolet");
        // With no such package registered, the dialog explains this and offers the store instead.
        assertTrue(texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains("Messenger not installed"));
        tapDialogButton("Open app store");

        assertEquals("market://details?id=com.facebook.orca", viewed());
    }

    @Test
    public void recallCheckInEuropeShowsTheOpenRecallsAndOffersBooking() throws Exception {
        MainActivity main = startInGermany(true);

        // These European screens are opened by their route, since no card leads to them in this
        // build.
        main.getNavigator().navigate("recall/eu/show");
        settle();

        assertTrue(current(main) instanceof RecallEuFragment);
        List<String> shown = texts(current(main).getView());
        assertTrue(shown.toString(), shown.contains("Recalls found"));
        assertTrue(shown.contains("Schedule service"));
        assertTrue(shown.contains("Check again"));
    }

    @Test
    public void recallCheckOfAVehicleTheServiceDoesNotKnowFails() throws Exception {
        MainActivity main = startInGermany(true);
        // Deleting the EU vehicle from the server state makes the recall lookup fail; the screen
        // then shows the VIN with a dashes placeholder and only the retry button.
        server.state().removeVehicle(StubState.EU_VIN);

        main.getNavigator().navigate("recall/eu/show");
        settle();

        List<String> shown = texts(current(main).getView());
        assertTrue(shown.toString(), shown.contains(StubState.EU_VIN));
        assertTrue(shown.contains("Dashes"));
        assertFalse(shown.contains("Recalls found"));
        assertFalse(shown.contains("Schedule service"));
        assertTrue(shown.contains("Check again"));
    }

    @Test
    public void recallPageInNorthAmericaLoadsForTheVinWithoutCache() throws Exception {
        MainActivity main = startSignedIn();

        main.getNavigator().navigate("vehicleRecall/NaSa/show");
        settle();

        assertTrue(current(main) instanceof RecallWebFragment);
        WebView web = webView(current(main).getView());
        // The recall page gets the VIN as a query parameter, and the GSA header is sent along with
        // it.
        assertEquals("https://owner.example.com/recalls?vin=" + StubState.VIN, shadowOf(web).getLastLoadedUrl());
        assertEquals("Y", shadowOf(web).getLastAdditionalHttpHeaders().get("GSA"));
        // The page is expected to load with caching turned off, so every visit fetches fresh
        // recall data.
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());
    }

    @Test
    public void webPageLoadsLinksInPlaceAndHandsPhoneLinksToTheDialer() throws Exception {
        MainActivity main = startSignedIn();
        main.getNavigator().navigate("vehicleRecall/NaSa/show");
        settle();
        WebView web = webView(current(main).getView());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // An http link returns false and is also recorded as the view's last loaded URL.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://owner.example.com/recalls/detail.html"));
        assertEquals("https://owner.example.com/recalls/detail.html", shadowOf(web).getLastLoadedUrl());
        // A tel: link is consumed (true) and handed to the dialer as a DIAL intent.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:18005550111"));
        assertEquals("tel:18005550111", dialled());
        assertTrue(client.shouldOverrideUrlLoading(web, "fb://page/example"));
        // Any other scheme is also consumed, but it loads nothing: the last loaded URL stays the
        // previous page.
        assertEquals("https://owner.example.com/recalls/detail.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void accidentReportIsEmailedWithTheBrandSubjectAndWhatTheUserWrote() throws Exception {
        MainActivity main = startInGermany(true);

        main.getNavigator().navigate("accident-report/show");
        settle();
        assertTrue(current(main) instanceof AccidentReportFragment);
        View report = current(main).getView();
        ((EditText) report.findViewById(R.id.reportTitleEditText)).setText("Rear-ended at the lights");
        ((EditText) report.findViewById(R.id.notesEditText)).setText("Other driver stopped\nNo one hurt");
        report.findViewById(R.id.sendReportButton).performClick();
        idle();

        // Drains every started activity and keeps the last SEND_MULTIPLE one, since other intents
        // may be queued before the mail intent.
        Intent mail = null;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
                mail = intent;
            }
        }
        assertNotNull(mail);
        assertEquals("Email subject opel", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is read as a CharSequence extra, and toString makes it searchable with
        // contains.
        String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.contains("Rear-ended at the lights"));
        assertTrue(body, body.contains("Other driver stopped\nNo one hurt"));
        assertTrue(body.contains(StubState.EU_VIN));
    }

    @Test
    public void accidentReportWithoutAnEmailAppSaysSo() throws Exception {
        MainActivity main = startInGermany(false);

        main.getNavigator().navigate("accident-report/show");
        settle();

        // With no compose activity registered, opening the screen itself shows the no-email
        // dialog.
        assertTrue(texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains("Accident no email"));
    }

    /**
     * The dashboard of the German owner of an Opel, signed in from the log-in card, with or without
     * an e-mail app on the phone. This build's brand is North American, so the European screens are
     * opened by their routes.
     */
    private MainActivity startInGermany(boolean emailApp) throws Exception {
        if (emailApp) {
            // Registers a compose activity whose filter accepts SEND_MULTIPLE in the default
            // category with the message/rfc822 type, so the app's lookup for a mail app finds it;
            // without the default category an implicit intent would not match.
            ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            shadowOf(pm).addActivityIfNotPresent(mail);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("message/rfc822");
            shadowOf(pm).addIntentFilterForActivity(mail, filter);
        }
        return AppDriver.signedInInGermany();
    }

    /** The dashboard of the US owner signed in from the log-in card, on a phone that can call and has a dialer. */
    private MainActivity startSignedIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Telephony support, a CDMA phone type and a dialer are set up, so the call buttons take
        // the dialling path; a test can still switch telephony off afterwards.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        installDialer();
        return AppDriver.signedIn();
    }

    private MainActivity openAssistance() throws Exception {
        MainActivity main = startSignedIn();
        tapCard(main, "Dashboard assistance");
        settle();
        return main;
    }

    /**
     * Finds the card by its text and climbs to the first ancestor with a click listener, because
     * the text view itself is not clickable; the failure message lists every card text.
     */
    static void tapCard(MainActivity main, String title) {
        View view = find(main.findViewById(R.id.container_cards), title);
        assertNotNull(title + texts(main.findViewById(R.id.container_cards)), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static void tapButton(MainActivity main, Class<? extends View> block, String label) {
        View found = null;
        View screen = current(main).getView();
        // Checks each of the four block slots and searches for the label only in one of the wanted
        // type; isInstance is false for a missing view, and if several blocks match, the last one
        // wins.
        for (int id : new int[] {R.id.roadsideAssistanceInfoBlock, R.id.onstarAdvisorInfoBlock, R.id.evAdvisorInfoBlock, R.id.brandInfoBlock}) {
            View candidate = screen.findViewById(id);
            if (block.isInstance(candidate)) {
                found = find(candidate, label);
            }
        }
        assertNotNull(label, found);
        found.performClick();
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void tapDialogButton(String label) {
        View button = find(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first WebView it meets, or null if the subtree has none.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String dialled() {
        return started(Intent.ACTION_DIAL);
    }

    private static String viewed() {
        return started(Intent.ACTION_VIEW);
    }

    /**
     * Pops started intents until one has the action and returns its data string, or null when the
     * queue runs out; intents with other actions are dropped, so a later call cannot find them.
     */
    private static String started(String action) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (action.equals(intent.getAction())) {
                return intent.getDataString();
            }
        }
        return null;
    }
}
