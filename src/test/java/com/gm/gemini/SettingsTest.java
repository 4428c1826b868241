/*
 * Tests settings screens and prompts reached after sign-in, and the developer preferences activity
 * built on its own. Most tests sign in, open the app info screen or navigate by route, and move
 * between fragments with click. click taps list rows through the list and other views through
 * their nearest clickable ancestor. Ownership tests register a Heard listener on the app's event
 * bus to count the events an answer posts. Key fob tests lock the doors a given number of times,
 * running the started services after each tap. shownDialog, listen and click are package-visible
 * static helpers.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.VehicleOwnershipResponse;
import com.gm.gemini.plugin_common_resources.ui.view.RemoteCommandRowLayout;
import com.gm.plugin.key_fob.views.KeyFobDashboardCardView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubState;
import unnamed.AutomatedFlag;
import unnamed.CommandHistoryDetailFragment;
import unnamed.CommandHistoryFragment;
import unnamed.DebugApplication;
import unnamed.DeveloperPreferencesActivity;
import unnamed.LegalDocumentFragment;
import unnamed.LegalTermsListFragment;
import unnamed.R;
import unnamed.RatingsPrompter;
import unnamed.VehicleOwnershipFragment;
import unnamed.VinChangedEvent;

/**
 * Settings and prompts reached from the app's start: every country's legal documents, the
 * ownership prompt, the location-use prompt, the command history, developer settings and the
 * prompt to rate the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTestBase {

    @Test
    public void allLegalDocumentsAreListedByCountryAndOneOpens() throws Exception {
        // The developer flag is committed before sign-in, so the app info screen lists the
        // all-legal-terms entry.
        app().getDevPreferences().preferences.edit().putBoolean("enableAllLegalDocsView", true).commit();
        MainActivity main = signedIn();
        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        click(current(main).getView(), main.getString(R.string.all_legal_terms_view));
        settle();

        assertTrue(current(main) instanceof LegalTermsListFragment);
        List<String> rows = texts(current(main).getView());
        // The list shows a country row and one row for each document and language pair.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("US", "eula en", "privacy en")));

        click(current(main).getView(), "privacy en");
        settle();
        assertTrue(current(main) instanceof LegalDocumentFragment);
        // The opened fragment receives the document's name as its "Document" argument.
        assertEquals("privacy", current(main).getArguments().getString("Document"));
    }

    @Test
    public void developerSettingsSwitchIsStoredAndReachesTheApp() throws Exception {
        // setup() takes the activity through create, start and resume; idle then runs posted work
        // so the preference fragment's view exists.
        Activity settings = Robolectric.buildActivity(DeveloperPreferencesActivity.class).setup().get();
        idle();
        PreferenceFragment screen = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        // The build number summary is the app's build version followed by a number in parentheses.
        assertEquals(app().getBuildVersion() + " (2677)", screen.findPreference("buildNumber").getSummary().toString());

        ListView list = (ListView) screen.getView().findViewById(android.R.id.list);
        // Preferences show as rows of the fragment's ListView. The row whose item is the wanted
        // preference gets performItemClick with the adapter's view, the same path a user tap
        // takes.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) == screen.findPreference("enableAllLegalDocsView")) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
            }
        }
        // The switch is stored under the same key in the "developerPreferences" file, and the
        // first test writes that key through getDevPreferences.
        assertTrue(app().getSharedPreferences("developerPreferences", 0).getBoolean("enableAllLegalDocsView", false));

        MainActivity main = signedIn();
        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        assertTrue(texts(current(main).getView()).contains(main.getString(R.string.all_legal_terms_view)));
    }

    @Test
    public void pickingAVehicleThatAwaitsItsPlanWithNoOwnershipAnswerOpensTheOwnershipPrompt() throws Exception {
        // The vehicle's services come with its detail once it is picked, so it awaits its plan when picked again.
        server.state().entitle(StubState.VIN, "DIAG", false);
        MainActivity main = signedIn();
        main.findViewById(R.id.vehicleDescriptionView).performClick();
        settle();
        // tap selects the vehicle's list row by the text it shows.
        tap(current(main).getView(), "2020 Chevrolet Bolt EV");
        settle();

        assertTrue(String.valueOf(current(main)), current(main) instanceof VehicleOwnershipFragment);
    }

    @Test
    public void ownershipPromptKeepsBackAndSavesYesForTheVehicle() throws Exception {
        MainActivity main = ownershipPrompt();
        Heard heard = listen();
        assertTrue(current(main) instanceof VehicleOwnershipFragment);
        assertTrue(texts(current(main).getView()).contains(StubState.VIN));
        // Back must not leave the prompt; the prompt stays until an answer is given.
        main.onBackPressed();
        idle();
        assertTrue(current(main) instanceof VehicleOwnershipFragment);

        // click idles after the tap, so the answer's saving and events have run before the checks.
        click(current(main).getView(), "Yes");

        VehicleOwnershipResponse answer = accounts().getVehicleOwnershipResponse();
        assertEquals("yes", answer.getOwnershipConfirmationResponse());
        assertEquals(StubState.VIN, answer.getVinProtected());
        // Yes posts one VinChangedEvent and one AutomatedFlag, as counted by Heard.
        assertEquals(1, heard.vinChanges);
        assertEquals(1, heard.restarts);
        assertFalse(current(main) instanceof VehicleOwnershipFragment);
    }

    @Test
    public void ownershipPromptDeactivationSavesNoWithoutChangingTheVehicle() throws Exception {
        MainActivity main = ownershipPrompt();
        Heard heard = listen();

        click(current(main).getView(), main.getString(R.string.vehicle_ownership_button_deactivate));

        // Deactivate stores "no" and posts no VIN change, but it still posts one AutomatedFlag.
        assertEquals("no", accounts().getVehicleOwnershipResponse().getOwnershipConfirmationResponse());
        assertEquals(0, heard.vinChanges);
        assertEquals(1, heard.restarts);
    }

    @Test
    public void commandHistoryListsTheReportedCommandsAndShowsOne() throws Exception {
        MainActivity main = lockedFromTheKeyFob(1);
        // Back leaves the key fob screen for the dashboard, where the app info button sits.
        main.onBackPressed();
        settle();
        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        click(current(main).getView(), main.getString(R.string.app_info_label_command_history));
        settle();
        assertTrue(current(main) instanceof CommandHistoryFragment);
        click(current(main).getView(), "lockDoor");
        settle();

        assertTrue(current(main) instanceof CommandHistoryDetailFragment);
        List<String> shown = texts(current(main).getView());
        // The detail shows the command's name first and its result second; the result starts with
        // SUCCEEDED and a space.
        assertEquals("lockDoor", shown.get(0));
        assertTrue(shown.get(1), shown.get(1).startsWith("SUCCEEDED "));
    }

    @Test
    public void thirdSuccessfulKeyFobCommandAsksToRateTheAppAndRateNowOpensTheStore() throws Exception {
        RatingsPrompter.ratingsDialogEnabled = false;
        MainActivity main = lockedFromTheKeyFob(3);
        // The account key is read now because the rated flag lives in shared preferences named
        // after it.
        AccountKey account = accounts().getAccount().getAccountKey();

        AlertDialog dialog = shownDialog(main.getString(R.string.ratings_dialog_enjoying, main.getString(R.string.app_name)));
        // The empty loop drains the activities started earlier, so the next one read is the store
        // launch.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Screens the commands opened.
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button must start a market URI carrying the app's package name, and record
        // that the user has rated.
        assertEquals("market://details?id=" + app().getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(app().getSharedPreferences(account.toString(), 0).getBoolean("hasRatedApp", false));
    }

    /** The ownership prompt opened for the vehicle of the stand-in's owner, signed in from the log-in card. */
    private static MainActivity ownershipPrompt() throws InterruptedException {
        MainActivity main = signedIn();
        main.getNavigator().navigateTo("legal/showOwnershipPrompt");
        settle();
        return main;
    }

    /** The stand-in's owner, signed in from the log-in card, locks the doors from the key fob screen the times given. */
    private static MainActivity lockedFromTheKeyFob(int times) throws InterruptedException {
        MainActivity main = signedIn();
        find(main.getWindow().getDecorView(), KeyFobDashboardCardView.class).performClick();
        settle();
        for (int i = 0; i < times; i++) {
            ((RemoteCommandRowLayout) current(main).getView().findViewById(R.id.key_fob_lock_layout)).getLeftRemoteCommand().performClick();
            idle();
            runServices();
        }
        return main;
    }

    /** The showing dialog with the message. */
    static AlertDialog shownDialog(String message) {
        // Every dialog shown so far is scanned, and the first AlertDialog that is still showing
        // with an equal message wins. String.valueOf turns a missing message into "null", so it
        // does not match. If none matches, the AssertionError names the expected message.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) shown).getMessage()))) {
                return (AlertDialog) shown;
            }
        }
        throw new AssertionError(message);
    }

    /** Counts the events of the app's bus that the ownership answer posts. */
    public static final class Heard {
        int vinChanges;
        int restarts;

        public void onEvent(VinChangedEvent event) {
            vinChanges++;
        }

        public void onEvent(AutomatedFlag event) {
            restarts++;
        }
    }

    static Heard listen() {
        Heard heard = new Heard();
        // The listener is registered once the prompt is up, so only events posted after this point
        // are counted.
        app().getEventBus().register(heard);
        return heard;
    }

    private static DebugApplication app() {
        return (DebugApplication) RuntimeEnvironment.getApplication();
    }

    /** Taps the list row that shows the text, or else the nearest view that takes clicks. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertTrue(text + " in " + texts(root), view != null);
        // The loop walks up from the found view. If any view on that path sits directly in an
        // AbsListView and has no click listener, the tap goes through tap() instead, the way list
        // rows take clicks.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AbsListView && !row.hasOnClickListeners()) {
                tap(root, text);
                return;
            }
        }
        // Otherwise the loop climbs to the nearest view with a click listener, stopping at the
        // topmost View if none has one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // performClick runs the listener, and idle then runs the work it posted.
        view.performClick();
        idle();
    }
}
