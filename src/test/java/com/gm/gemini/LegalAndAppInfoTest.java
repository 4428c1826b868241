/*
 * Robolectric tests that drive the app from its splash screen through the country choice, the
 * acceptance of legal documents and the App Info screens, checking the fragment shown, the URL the
 * web view last loaded, what the accounts store and which events reach the application's event
 * bus. Most tests begin with startIn or acceptedAfterARelaunch and then walk the UI with tap,
 * texts and settle. settle sleeps and idles in rounds so that background work can post its results
 * to the main thread before anything is asserted. listen registers a fresh Listener on the bus,
 * and its events list fills in arrival order. Some tests stop the server and null the field so
 * that the next load fails.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.storeAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.gm.gemini.model.LegalAcceptance;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AcceptanceUpdate;
import unnamed.AcknowledgementsFragment;
import unnamed.AppInfoFragment;
import unnamed.AppSettings;
import unnamed.DashboardFragment;
import unnamed.DebugApplication;
import unnamed.DeclineConfirmedEvent;
import unnamed.HtmlWebView;
import unnamed.LegalDocumentFragment;
import unnamed.LegalTermsFragment;
import unnamed.LegalTermsListFragment;
import unnamed.LegalTermsNotAcceptedEvent;
import unnamed.R;
import unnamed.RegionLoadFailedEvent;
import unnamed.RegionalInfoFragment;
import unnamed.ServiceBaseUrl;
import unnamed.ServiceIdentifier;
import unnamed.TermsAndConditionsFragment;
import unnamed.UnitsSelectionFragment;

/**
 * Legal documents to accept and to read, the country choice and change, and the App Info screens,
 * reached from the app's start with the web services' stand-in serving the CMS.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalAndAppInfoTest extends ServerTestBase {

    @Test
    public void eachLegalDocumentIsAcceptedInDisplayOrderThenTheFlowIsComplete() throws Exception {
        // An account is stored under the code US before the splash is launched, and the acceptance
        // assertions below read from that same code.
        storeAccount("US");
        MainActivity main = startIn("United States");
        assertTrue(current(main) instanceof LegalTermsFragment);
        // texts collects whole strings, so contains matches only a TextView whose entire text is
        // "User", which is the first document's title.
        assertTrue(texts(main.getWindow().getDecorView()).contains("User"));
        // The first document is the eula, loaded from the service base URL under legal/us/en.
        assertEquals(ServiceBaseUrl.get() + "legal/us/en/eula.html", shadowOf(webView(main)).getLastLoadedUrl());
        // Accept stays disabled until the page reports that it has finished loading;
        // acceptShownDocument fires that callback by hand and only then clicks.
        assertFalse(main.findViewById(R.id.acceptButton).isEnabled());

        acceptShownDocument(main);
        assertTrue(texts(main.getWindow().getDecorView()).contains("Privacy statement"));
        assertEquals(ServiceBaseUrl.get() + "legal/us/en/privacy.html", shadowOf(webView(main)).getLastLoadedUrl());
        // With one of the two documents accepted, no completed flow is recorded yet.
        assertNull(accounts().getCompletedLegalAcceptanceFlow("US"));

        acceptShownDocument(main);
        assertNotNull(accounts().getCompletedLegalAcceptanceFlow("US"));
        // Two documents give exactly two stored acceptances, and the completed flow is recorded
        // only after the second one.
        assertEquals(2, accounts().getLegalAcceptances("US").size());
        // This extra settle lets the navigation from the legal screen to the dashboard run.
        settle();
        assertTrue(current(main) instanceof DashboardFragment);
    }

    @Test
    public void afterARelaunchTheUnacceptedDocumentsAreAcceptedAndTheDashboardFollows() throws Exception {
        MainActivity main = acceptedAfterARelaunch();
        // The fragment's string form becomes the failure message, so a wrong screen is named in
        // the report.
        assertTrue(String.valueOf(current(main)), current(main) instanceof DashboardFragment);
    }

    /** Starts the app again after a sign-in from the log-in card and accepts the legal documents that it shows. */
    private static MainActivity acceptedAfterARelaunch() throws InterruptedException {
        // The signed-in activity is finished, and a new launch intent starts the app from scratch;
        // next goes from the launched activity to the MainActivity that it starts.
        signedIn().finish();
        MainActivity main = settle(next(launch(new Intent())));
        assertTrue(String.valueOf(current(main)), current(main) instanceof LegalTermsFragment);
        // The two calls match the two documents the first test accepts, eula then privacy, each
        // one settled before the next.
        acceptShownDocument(main);
        acceptShownDocument(main);
        settle();
        return main;
    }

    @Test
    public void backOnTheLegalScreenAsksToConfirmTheDecline() throws Exception {
        storeAccount("US");
        MainActivity main = startIn("United States");
        // The listener is registered before the back press, so a confirmed decline is recorded;
        // earlier events are not seen.
        List<Object> declined = listen().events;

        main.onBackPressed();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back opens a confirmation titled Decline, and the negative button dismisses it without
        // posting any event or leaving the legal screen.
        assertEquals("Decline", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(declined.isEmpty());
        assertTrue(current(main) instanceof LegalTermsFragment);

        main.onBackPressed();
        idle();
        // The positive button confirms the decline: exactly one event is posted, and neither an
        // acceptance nor a completed flow is stored.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, declined.size());
        assertTrue(accounts().getLegalAcceptances("US").isEmpty());
        assertNull(accounts().getCompletedLegalAcceptanceFlow("US"));
    }

    @Test
    public void termsAndConditionsListTheAcceptedDocumentsAndOpenOne() throws Exception {
        MainActivity main = acceptedAfterARelaunch();

        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        // "Terms" is an entry of the App Info list, so tap clicks it through the list's item
        // click.
        tap(current(main).getView(), "Terms");
        settle();
        assertTrue(current(main) instanceof TermsAndConditionsFragment);
        // The list names the accepted documents by their titles.
        assertTrue(texts(current(main).getView()).contains("Privacy statement"));

        tap(current(main).getView(), "User");
        settle();
        assertTrue(current(main) instanceof LegalDocumentFragment);
        // The chosen document's type reaches LegalDocumentFragment under the argument key
        // "Document".
        assertEquals("eula", current(main).getArguments().getString("Document"));
        assertEquals(ServiceBaseUrl.get() + "legal/us/en/eula.html", shadowOf(webView(main)).getLastLoadedUrl());
        // The email button is looked up from the root view rather than the fragment's own view.
        assertNotNull(current(main).getView().getRootView().findViewById(R.id.email_button));
    }

    @Test
    public void termsAndConditionsListNoDocumentWhileOneIsUnaccepted() throws Exception {
        storeAccount("US");
        // A completed flow is saved for US without any acceptance being stored, so the app holds
        // no accepted document it could list.
        accounts().saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate("US", true));
        MainActivity main = startIn("United States");

        List<Object> events = listen().events;

        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        tap(current(main).getView(), "Terms");
        settle();

        assertTrue(current(main) instanceof TermsAndConditionsFragment);
        assertFalse(texts(current(main).getView()).contains("User"));
        // The listener is registered after launch, so the first event it sees is the one raised
        // when Terms finds the document unaccepted.
        assertTrue(events.get(0) instanceof LegalTermsNotAcceptedEvent);
    }

    @Test
    public void allLegalTermsShowTheNetworkErrorWhenTheirListCannotBeLoaded() throws Exception {
        ((DebugApplication) RuntimeEnvironment.getApplication()).getDevPreferences().preferences.edit()
                .putBoolean("enableAllLegalDocsView", true).commit();
        MainActivity main = signedIn();
        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        // The server is stopped only after App Info has loaded, so the request for the document
        // list is the one that fails.
        server.stop();
        server = null;
        tap(current(main).getView(), main.getString(R.string.all_legal_terms_view));
        settle();

        assertTrue(current(main) instanceof LegalTermsListFragment);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("No dialog is shown for the failed load", dialog);
        assertTrue(dialog.isShowing());
        // The failed load surfaces as an alert whose message is exactly the global
        // network-unavailable string.
        assertEquals(main.getString(R.string.global_error_network_unavailable), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void southAmericanCountrySetsTheSouthAmericanEndpointUntilAnotherCountryIsPicked() throws Exception {
        Activity splash = launch(new Intent());
        // The region is tapped first and then the country within it.
        tap(splash.getWindow().getDecorView(), "South America");
        tap(splash.getWindow().getDecorView(), "Brazil");

        MainActivity main = settle(next(splash));
        AppSettings settings = ((DebugApplication) RuntimeEnvironment.getApplication()).getDevPreferences();
        // Choosing Brazil switches the developer settings to the SA endpoint and stores BR as the
        // selected country.
        assertEquals(ServiceIdentifier.SA, settings.serviceEndpoint);
        assertEquals("BR", accounts().getSelectedCountry().getCode());

        // Logging off from the account screen goes back to the start, where the user picks the United States.
        main.findViewById(R.id.accountInfoButtonId).performClick();
        settle();
        tap(current(main).getView(), "Logoff");
        settle();
        // Logoff starts another activity; it is launched from the intent that MainActivity
        // recorded as its next start.
        Activity start = launch(shadowOf(main).getNextStartedActivity());
        tap(start.getWindow().getDecorView(), "United States");
        next(start);
        // Picking the United States resets the endpoint to the settings' default service.
        assertEquals(settings.defaultService, settings.serviceEndpoint);
    }

    @Test
    public void regionalInfoShowsTheCountryAndChangesIt() throws Exception {
        MainActivity main = startIn("United States");
        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        tap(current(main).getView(), "Regional info");
        settle();
        assertTrue(current(main) instanceof RegionalInfoFragment);
        List<String> shown = texts(current(main).getView());
        assertTrue(shown.contains("North America"));
        assertTrue(shown.contains("United States"));

        tap(current(main).getView(), "Change region");
        // Change region opens a dialog, so the region, the country and Continue are searched in
        // that dialog's decor view and not in the fragment.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(picker, "South America");
        tap(picker, "Brazil");
        tap(picker, "Continue");
        settle();

        assertEquals("BR", accounts().getSelectedCountry().getCode());
        assertEquals(ServiceIdentifier.SA, ((DebugApplication) RuntimeEnvironment.getApplication()).getDevPreferences().serviceEndpoint);
    }

    @Test
    public void countryStaysWhenItsLegalDocumentsCannotBeLoaded() throws Exception {
        MainActivity main = startIn("United States");
        List<Object> events = listen().events;
        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        tap(current(main).getView(), "Regional info");
        settle();
        tap(current(main).getView(), "Change region");
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(picker, "Canada");
        // The server stops after Canada is picked but before Continue, so only the load that
        // Continue triggers fails.
        server.stop();
        server = null;
        tap(picker, "Continue");
        settle();

        // The failed load keeps the previous country, US, and posts RegionLoadFailedEvent as the
        // first event.
        assertEquals("US", accounts().getSelectedCountry().getCode());
        assertTrue(events.get(0) instanceof RegionLoadFailedEvent);
    }

    @Test
    public void appInfoOffersItsEntriesAndUnitsAreSaved() throws Exception {
        MainActivity main = startIn("United States");
        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        assertTrue(current(main) instanceof AppInfoFragment);
        List<String> entries = texts(current(main).getView());
        // containsAll checks only that these entries are present, not their order or how many
        // entries there are.
        assertTrue(entries.containsAll(java.util.Arrays.asList("Units", "Terms", "Acknowledgements", "Regional info")));

        tap(current(main).getView(), "Units");
        settle();
        assertTrue(current(main) instanceof UnitsSelectionFragment);
        tap(current(main).getView(), "Metric");
        // The unit set is saved on the tap itself, without any settle.
        assertEquals("METRIC", accounts().getUnitSet().getCode());
    }

    @Test
    public void acknowledgementsShowTheOpenSourceNotices() throws Exception {
        MainActivity main = startIn("United States");
        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        tap(current(main).getView(), "Acknowledgements");
        settle();

        assertTrue(current(main) instanceof AcknowledgementsFragment);
        // The notices page is an HtmlWebView, whose content field holds the HTML that the check
        // searches.
        HtmlWebView page = AppDriver.find(current(main).getView(), HtmlWebView.class);
        assertTrue(page.content.contains("Retrofit"));
    }

    /** Records the legal events that the app's bus carries. */
    public static final class Listener {
        /**
         * Events are kept in arrival order, which lets tests read the first one at index 0.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * Each overload accepts one event type and appends the event, so all three kinds share a
         * single list.
         */
        public void onEvent(DeclineConfirmedEvent event) {
            events.add(event);
        }

        public void onEvent(LegalTermsNotAcceptedEvent event) {
            events.add(event);
        }

        public void onEvent(RegionLoadFailedEvent event) {
            events.add(event);
        }
    }

    /**
     * Only events posted after this call are recorded, so each test calls it before the action it
     * watches.
     */
    private static Listener listen() {
        Listener listener = new Listener();
        ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus().register(listener);
        return listener;
    }

    private static void acceptShownDocument(MainActivity main) throws InterruptedException {
        WebView web = webView(main);
        // Robolectric's WebView renders nothing, so the client's onPageFinished is called by hand
        // with the last loaded URL; that is what enables the accept button, which is asserted
        // before the click.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        View accept = main.findViewById(R.id.acceptButton);
        assertTrue(accept.isEnabled());
        accept.performClick();
        settle();
    }

    private static WebView webView(MainActivity main) {
        return (WebView) main.findViewById(R.id.webView);
    }

    /** An acceptance of version 1 of the country's document in English. */
    static final class Acceptance implements LegalAcceptance {
        private final String country;
        private final String type;
        /**
         * This flag and the constructor's country and type are the only values that vary;
         * language, version, accepted and timestamp are fixed.
         */
        private final boolean sentToBackOffice;

        Acceptance(String country, String type, boolean sentToBackOffice) {
            this.country = country;
            this.type = type;
            this.sentToBackOffice = sentToBackOffice;
        }

        @Override
        public String getCountry() {
            return country;
        }

        @Override
        public String getLanguage() {
            return "en";
        }

        @Override
        public String getDocType() {
            return type;
        }

        @Override
        public String getVersion() {
            return "1";
        }

        @Override
        public boolean isAccepted() {
            return true;
        }

        @Override
        public boolean isSentToBackOffice() {
            return sentToBackOffice;
        }

        /**
         * The setter ignores its argument, so the flag keeps the value it was constructed with.
         */
        @Override
        public void setIsSentToBackOffice(boolean isSentToBackOffice) {
        }

        @Override
        public long getTimestamp() {
            // The timestamp is a fixed zero.
            return 0L;
        }
    }

    private static MainActivity startIn(String country) throws InterruptedException {
        // The splash lists the country names, so tapping one picks it, and next then yields the
        // MainActivity that follows.
        Activity splash = launch(new Intent());
        tap(splash.getWindow().getDecorView(), country);
        return settle(next(splash));
    }

    /** Lets background work finish and its results reach the main thread. */
    private static MainActivity settle(MainActivity main) throws InterruptedException {
        settle();
        return main;
    }

    private static void settle() throws InterruptedException {
        // Fifteen rounds of a 100 ms sleep and an idle give about 1.5 seconds for work on other
        // threads to post to the main looper, and each idle runs whatever has been posted.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /** Taps the list row or the view that shows the text. */
    private static void tap(View view, String text) {
        // find searches depth first and returns the first visible TextView whose whole text
        // matches, and a failing assertion names the missing text.
        View shown = find(view, text);
        assertNotNull(text, shown);
        View row = shown;
        // This climbs until the parent is an AbsListView, or until there is no View parent.
        while (row.getParent() instanceof View && !(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) row.getParent();
            int position = list.getPositionForView(row);
            // Rows of a list act through the list's item click listener, so the list performs the
            // click with the row's position and item id.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            View clickable = shown;
            // Outside a list, the click goes to the nearest ancestor that has a click listener, or
            // to the topmost view if none has one.
            while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            clickable.performClick();
        }
        // Idling runs the work posted by the click before the caller continues.
        idle();
    }

    private static View find(View view, String text) {
        // Visibility is checked only on the TextView itself, so a visible child inside a hidden
        // group can still match.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Unlike find, this stops at any view that is not visible and skips its whole subtree;
        // null gives an empty list.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            // Strings are added in depth-first pre-order, the order of the layout.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
