package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.logIn;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.restart;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;
import unnamed.DashboardFragment;
import unnamed.EditHotspotFragment;
import unnamed.KeyFobFragment;
import unnamed.R;
import unnamed.SsoLoginFragment;

/**
 * App links into the app: a link to a feature of the region opens its screen, at the start, while
 * the app runs and after the sign-in it waited for; one to a card taken off the dashboard is a
 * hidden feature, and an unknown one is an invalid link.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest extends ServerTestBase.DemoModeOff {

    @Test
    public void linkToAFeatureOpensItsScreenAtTheStartAndWhileTheAppRuns() throws Exception {
        // Finishes the signed-in activity so that restart builds a new main screen whose launch
        // intent is the link; the test expects the sign-in to carry over into it.
        signedIn().finish();
        MainActivity main = restart(link("gemini://wifi"));
        // The fragment's string form is the failure message, so a wrong screen shows which one
        // opened instead.
        assertTrue(String.valueOf(current(main)), current(main) instanceof EditHotspotFragment);

        open(main, "gemini://remote-commands");
        assertTrue(String.valueOf(current(main)), current(main) instanceof KeyFobFragment);

        open(main, "gemini://account/showViewHelp");
        assertTrue(String.valueOf(current(main)), current(main) instanceof SsoLoginFragment);

        // A host that matches no route gets the invalid-link dialog rather than a screen.
        open(main, "gemini://nowhere/show");
        assertEquals("Invalid url", shownMessage());
    }

    @Test
    public void cardUncheckedInEditLeavesTheDashboardAndItsLinkIsHidden() throws Exception {
        MainActivity main = signedIn();
        // Opens dashboard editing, unchecks the card by its label and saves; each click needs
        // settle before the next view exists.
        main.findViewById(R.id.editDashboard).performClick();
        settle();
        tap(current(main).getView(), "Remote commands");
        main.findViewById(R.id.header_save_button).performClick();
        settle();

        assertTrue(current(main) instanceof DashboardFragment);
        assertFalse(texts(main.findViewById(R.id.container_cards)).contains("Remote commands"));
        // The route still exists, but with its card removed the link must answer with the
        // hidden-feature dialog.
        open(main, "gemini://remote-commands");
        assertEquals("Hidden feature", shownMessage());
    }

    @Test
    public void linkThatWaitsForTheSignInOpensAfterIt() throws Exception {
        pickCountry("United States").finish();
        // The link rides on the launch intent of the country screen; next follows that screen's
        // next started activity into the main screen, which has to hold the link until sign-in.
        MainActivity main = next(launch(link("gemini://wifi")));
        settle();

        logIn(main, StubState.USERNAME, StubState.PASSWORD);
        assertTrue(String.valueOf(current(main)), current(main) instanceof EditHotspotFragment);
    }

    private static Intent link(String link) {
        // Uri.parse does not validate, so a malformed link reaches the app as it is and the app's
        // own handling is what gets tested.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /** Hands the link to the running main screen, as the system does for its single task. */
    private static void open(MainActivity main, String link) throws InterruptedException {
        // Calls onNewIntent on the existing activity directly, with no second activity created;
        // settle then lets the resulting navigation finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link(link));
        settle();
    }

    private static String shownMessage() {
        // String.valueOf turns the dialog's CharSequence message into a String so assertEquals can
        // compare it with a String.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
