/*
 * Checks the plan, safety, calling, locate and financial screens the app shows for the stub
 * server's plan and entitlement state, on a base class with demo mode off. When a test needs
 * server state, it sets it before signedIn(), through withPlan, withServices or direct calls, then
 * reaches a screen by the menu, a dashboard card or the navigator. Store links are checked with
 * assertSignedInStorePage, which expects a web view under the current fragment to have loaded a
 * sign-on URL carrying a ticket. loadedUrl and button are package-visible recursive searches of
 * the view tree, depth-first, returning the first match.
 */
package com.gm.gemini;

import static com.gm.gemini.AccountScreensTest.openFromMenu;
import static com.gm.gemini.AppDriver.confirmDial;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.installDialer;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;

import unnamed.FinancialDashboardFragment;
import unnamed.HfcUpsellFragment;
import unnamed.NbmPlanInfoFragment;
import unnamed.NoPlanFragment;
import unnamed.R;
import unnamed.SafetyPlanFragment;
import unnamed.SafetyUpsellFragment;
import unnamed.ServiceBaseUrl;
import unnamed.SsoLoginFragment;
import unnamed.UpsellFragment;
import unnamed.WebFragment;

/**
 * The vehicle's OnStar plans from its stored marketing categories: the account's plan screens, the
 * safety and security card, and the store pages they open signed in through the web services'
 * sign-on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest extends ServerTestBase.DemoModeOff {
    private static final String STORE = "https://owner.example.com/shop/plans";

    @Test
    public void planButtonShowsEachCategoryOfTheNbmPlan() throws Exception {
        // openFromMenu opens the "Plan nbm" item from the menu of the dashboard withPlan returned.
        MainActivity main = openFromMenu(withPlan("NBM", true), "Plan nbm");

        assertTrue(current(main) instanceof NbmPlanInfoFragment);
        List<String> shown = texts(current(main).getView());
        assertTrue(shown.toString(), shown.contains("Safety & Security"));
        assertTrue(shown.toString(), shown.contains("Expiration date Jun 30, 2027"));
        // Each feature is shown as a bullet line ending in a newline, so the exact text including
        // "\n" must match one view.
        assertTrue(shown.toString(), shown.contains("\u2022 Automatic Crash Response\n"));
        assertTrue(shown.toString(), shown.contains("Remote Access"));
    }

    @Test
    public void manageConnectedServicesOpensTheStoreSignedIn() throws Exception {
        MainActivity main = openFromMenu(withPlan("NBM", true), "Plan nbm");

        // The search stays inside the connected-services block, and button() matches by prefix, so
        // a label that continues past "Visit onstar" still matches.
        button(current(main).getView().findViewById(R.id.brand_connected_info_block), "Visit onstar").performClick();
        settle();

        // This path goes through SsoLoginFragment while the safety plan's button lands in
        // WebFragment; both must load the sign-on URL.
        assertTrue(current(main) instanceof SsoLoginFragment);
        assertSignedInStorePage(main);
    }

    @Test
    public void withoutAPlanThePlanButtonOffersACallToAnAdvisor() throws Exception {
        // A null plan type stores no plan, so the same menu item must open NoPlanFragment.
        MainActivity main = openFromMenu(withPlan(null, false), "Plan nbm");
        assertTrue(current(main) instanceof NoPlanFragment);
        // The dialer is installed before the click so the dial request has an app to resolve to;
        // confirmDial returns the dialled URI.
        installDialer();

        find(current(main).getView(), "Call advisor").performClick();
        idle();

        assertEquals("tel:1-888-555-0100", confirmDial());
    }

    @Test
    public void safetyCardShowsTheSafetyAndSecurityPlan() throws Exception {
        MainActivity main = tapSafetyCard(withPlan("NBM", true));

        assertTrue(current(main) instanceof SafetyPlanFragment);
        List<String> shown = texts(current(main).getView());
        assertTrue(shown.toString(), shown.contains("Safety & Security"));
        assertTrue(shown.toString(), shown.contains("\u2022 Automatic Crash Response\n"));
    }

    @Test
    public void visitOnstarOnTheSafetyPlanOpensThePlanPageSignedIn() throws Exception {
        MainActivity main = tapSafetyCard(withPlan("NBM", true));

        button(current(main).getView(), "Visit onstar").performClick();
        settle();

        assertTrue(current(main) instanceof WebFragment);
        assertSignedInStorePage(main);
    }

    @Test
    public void safetyCardWithoutAnActiveProductOffersTheUpgradeInTheStore() throws Exception {
        // Same plan type, but an inactive safety product turns the safety card into the upsell.
        MainActivity main = tapSafetyCard(withPlan("NBM", false));
        assertTrue(current(main) instanceof SafetyUpsellFragment);

        find(current(main).getView(), "Shop now").performClick();
        settle();

        assertTrue(current(main) instanceof WebFragment);
        assertSignedInStorePage(main);
    }

    @Test
    public void financialLinkOpensTheGmFinancialSiteOrAnErrorWhenOffline() throws Exception {
        MainActivity main = signedIn();
        main.getNavigator().navigate("financial/show");
        settle();
        assertTrue(current(main) instanceof FinancialDashboardFragment);
        // Online, the financial route loads its site into the fragment's web view.
        assertEquals("https://owner.example.com/financial", loadedUrl(current(main).getView()));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report no connection, so the second
        // visit must load nothing and show a dialog instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.getNavigator().navigate("financial/show");
        settle();
        assertNull(loadedUrl(current(main).getView()));
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void callingCardOffersAnUpgradeWhenTheVehicleCanCallButHasNoPlan() throws Exception {
        // The vehicle can make calls (HFC) but is not entitled, so the calling card must offer the
        // upgrade.
        MainActivity main = withServices("HFC");

        List<String> card = texts(card(main, "Hfc dashboard"));
        assertTrue(card.toString(), card.contains("Upgrade now"));
    }

    @Test
    public void callingCardOfAPlanWithMinutesShowsTheMinutesLeft() throws Exception {
        // The vehicle is added with a MINUTES REMAINING diagnostic and an HFC entitlement, then
        // the diagnostic is set to 120 MIN, which the card must show as "120".
        server.state().addVehicle(StubState.VIN, "Chevrolet", "Bolt EV", "2020", "MINUTES REMAINING");
        server.state().entitle(StubState.VIN, "HFC", true);
        server.state().setDiagnostic(StubState.VIN, "MINUTES REMAINING", "120", "MIN", null);
        MainActivity main = signedIn();
        main.getNavigator().navigate("dashboard/show");
        settle();

        List<String> card = texts(card(main, "Hfc dashboard"));
        assertTrue(card.toString(), card.contains("Hfc dashboard minutes remaining 120"));
    }

    @Test
    public void callingCardOpensThePlanScreenWithTheUpsell() throws Exception {
        MainActivity main = withServices("HFC");
        card(main, "Hfc dashboard").performClick();
        settle();

        assertTrue(current(main) instanceof HfcUpsellFragment);
        View upsell = current(main).getView().findViewById(R.id.upsell_hfc_info_block);
        assertEquals(View.VISIBLE, upsell.getVisibility());
        assertTrue(texts(upsell).containsAll(Arrays.asList("Upsell visit onstar", "Upsell call advisor")));
    }

    @Test
    public void visitOnstarForMoreMinutesOpensTheMinutesStoreSignedIn() throws Exception {
        MainActivity main = withServices("HFC");
        card(main, "Hfc dashboard").performClick();
        settle();

        find(current(main).getView(), "Upsell visit onstar").performClick();
        settle();

        assertTrue(current(main) instanceof WebFragment);
        assertSignedInStorePage(main);
        String url = loadedUrl(current(main).getView());
        // Beyond the sign-on checks, the minutes store's URL must name the store's host and
        // contain "minutes", telling it apart from the plan pages.
        assertTrue(url, url.contains("owner.example.com") && url.contains("minutes"));
    }

    @Test
    public void callAdvisorForMinutesDialsTheAdvisor() throws Exception {
        MainActivity main = withServices("HFC");
        card(main, "Hfc dashboard").performClick();
        settle();
        installDialer();

        find(current(main).getView(), "Upsell call advisor").performClick();
        idle();

        assertEquals("tel:1-888-555-0100", confirmDial());
    }

    @Test
    public void locateCardWithoutThePlanOffersTheServiceInTheStore() throws Exception {
        // Location sharing capable but not entitled, so the family link card must open
        // UpsellFragment.
        MainActivity main = withServices("LOCATION_SHARING");
        card(main, "Dashboard family link").performClick();
        settle();
        assertTrue(current(main) instanceof UpsellFragment);

        find(current(main).getView(), "Upsell visit onstar").performClick();
        settle();

        assertTrue(current(main) instanceof WebFragment);
        assertSignedInStorePage(main);
    }

    private static void assertSignedInStorePage(MainActivity main) {
        // Only the sign-on form is checked: the URL starts with the service base URL plus "sso/"
        // and contains "ticket"; the target page behind it is not examined.
        String url = loadedUrl(current(main).getView());
        assertNotNull(url);
        assertTrue(url, url.startsWith(ServiceBaseUrl.get() + "sso/"));
        assertTrue(url, url.contains("ticket"));
    }

    private static View card(MainActivity main, String title) {
        // The title text is looked up inside the cards container; the failure message lists every
        // text there.
        View card = find(main.findViewById(R.id.container_cards), title);
        assertNotNull(texts(main.findViewById(R.id.container_cards)).toString(), card);
        // Climbs from the title view through its parents to the enclosing DashboardCardView, so
        // clicks land on the card itself and not its title.
        while (!(card instanceof DashboardCardView)) {
            card = (View) card.getParent();
        }
        return card;
    }

    /** The signed-in dashboard of a vehicle capable of the services but not entitled to them. */
    private MainActivity withServices(String... ids) throws Exception {
        // Each id is set on the server before sign-in, so the vehicle data loaded by signedIn()
        // already carries it.
        for (String id : ids) {
            server.state().entitle(StubState.VIN, id, false);
        }
        MainActivity main = signedIn();
        main.getNavigator().navigate("dashboard/show");
        settle();
        return main;
    }

    private static MainActivity tapSafetyCard(MainActivity main) throws Exception {
        // The safety card is found by its title and clicked; settle() lets the screen it opens
        // finish loading before the test checks it.
        card(main, "Dashboard safety security").performClick();
        settle();
        return main;
    }

    /**
     * The dashboard, right after the pick, of a vehicle on the plan type (none when null) whose
     * safety product is or is not active.
     */
    private MainActivity withPlan(String planType, boolean active) throws Exception {
        // The plan is set on the server before signing in, so the dashboard loaded at sign-in
        // reflects it.
        server.state().setPlan(StubState.VIN, planType, active);
        return signedIn();
    }

    /** The URL that the web view below the view loaded last. */
    static String loadedUrl(View view) {
        // A WebView returns the shadow's last loaded URL and is not searched further; one with
        // nothing loaded gives null, so the search moves on to its siblings.
        if (view instanceof WebView) {
            return shadowOf((WebView) view).getLastLoadedUrl();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String url = loadedUrl(((ViewGroup) view).getChildAt(i));
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }

    /** The first text view below the view whose text starts with the label. */
    static View button(View view, String label) {
        // A view is tested before its children, so the outermost matching text view on a
        // depth-first path wins; matching is by prefix of the text.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
