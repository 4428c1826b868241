/*
 * Drives the rewards dashboard card through the signed-in app under Robolectric, against the
 * server the base class starts before each test. Each test first shapes that server's state: a
 * membership with points, no membership, or a stopped server. It then signs in, taps the card
 * found by its text, and advances the main looper so timed screens and the work they start can
 * run. Finally it checks the fragment now shown, the page loaded into its web view, or the latest
 * dialog. All three tests share the card and waitFor helpers.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubState;
import unnamed.EnrollProgressFragment;
import unnamed.ProgressFragment;
import unnamed.R;
import unnamed.SsoLoginFragment;

/** My Rewards from its dashboard card: the points balance, enrolment and the brand's rewards site. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends ServerTestBase.DemoModeOff {

    @Test
    public void aMemberSeesThePointsAndTheCardOpensTheBrandSiteSignedOn() throws Exception {
        // Enrolling and awarding points before sign-in means the dashboard's first load already
        // has the balance, which becomes part of the text the card is found by.
        server.state().enroll(StubState.ACCOUNT_NO, new JsonObject());
        server.state().awardLoyaltyPoints(StubState.ACCOUNT_NO, 1200);
        MainActivity main = dashboard();

        // The card's text joins its label and the 1200 points awarded above; card() then climbs
        // from that text to the ancestor that takes the tap.
        View card = card(main, "Myrewards point balance 1200");
        card.performClick();
        settle();

        // The current fragment's string is the failure message, so a failing run names the screen
        // that showed instead.
        assertTrue(String.valueOf(current(main)), current(main) instanceof SsoLoginFragment);
        WebView web = current(main).getView().findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        // The page must sit under the server's sso path with a return URL, and must carry both the
        // brand and a ctToken.
        assertTrue(page, page.startsWith(server.baseUrl() + "sso/?returnUrl=") && page.contains("chevrolet") && page.contains("ctToken"));
    }

    @Test
    public void enrollingAfterOnboardingAndTermsMakesAMemberAndOpensTheSite() throws Exception {
        MainActivity main = dashboard();

        // With no membership set up, the card shows only its label, and tapping it starts
        // enrolment instead of opening the site.
        card(main, "Myrewards").performClick();
        settle();
        // Three seconds of looper time let the first screen's timer move on to the onboarding
        // pager.
        waitFor(3);
        ViewPager pages = current(main).getView().findViewById(R.id.onboardingViewPager);
        // The pager is put on its last page, and idle lets that page change run, before the button
        // on that page is looked up and pressed.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        idle();
        current(main).getView().findViewById(R.id.skipOrLetsGoButton).performClick();
        settle();
        // acceptButton is looked up and tapped twice, with an idle between the taps so the first
        // tap's posted work runs before the second lookup.
        current(main).getView().findViewById(R.id.acceptButton).performClick();
        idle();
        current(main).getView().findViewById(R.id.acceptButton).performClick();
        settle();
        // runServices runs the services started so far, before the progress screen is polled
        // below.
        runServices();
        // The progress asks again every three seconds until the membership exists.
        for (int retry = 0; retry < 10 && current(main) instanceof EnrollProgressFragment; retry++) {
            waitFor(3);
        }

        assertTrue(server.state().isEnrolled(StubState.ACCOUNT_NO));
        assertTrue(String.valueOf(current(main)), current(main) instanceof SsoLoginFragment);
    }

    @Test
    public void anUnreachableRewardsServiceShowsTheServiceErrorAndLeavesTheProgress() throws Exception {
        MainActivity main = dashboard();
        // The server is stopped after sign-in, so the dashboard has loaded but the card's requests
        // cannot reach it.
        server.stop();
        server = null;

        card(main, "Myrewards").performClick();
        settle();
        waitFor(3);

        // The error shows in the latest dialog; texts collects every string under that dialog's
        // decor view.
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Global service"));
        // Once the error shows, the progress screen must have been left.
        assertFalse(String.valueOf(current(main)), current(main) instanceof ProgressFragment);
    }

    /** Signs in the stand-in's owner of a Chevrolet from the log-in card and opens the dashboard. */
    private MainActivity dashboard() throws InterruptedException {
        return signedIn();
    }

    /** The dashboard card that shows the text, the way it takes taps. */
    private static View card(MainActivity main, String text) {
        // If no view under the cards container shows the text, the failure message lists every
        // text the container does show.
        View card = find(main.findViewById(R.id.container_cards), text);
        assertNotNull(text + " " + texts(main.findViewById(R.id.container_cards)), card);
        // The matching view is usually an inner label, so the loop climbs parents until it reaches
        // one with a click listener, the view a real tap would trigger.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        return card;
    }

    /** Lets the screens' timers run for the seconds, then the work they start. */
    private static void waitFor(int seconds) throws InterruptedException {
        // idleFor advances the main looper's clock by the given seconds and runs the delayed tasks
        // that fall due; settle then runs the work those tasks started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }
}
