/*
 * Drives the hotspot screens end to end against the test server. A test signs in, usually restarts
 * the app and pulls down to load the vehicle's hotspot and data-plan state. It then edits fields
 * or taps buttons and checks both the commands the server completed and what the screen shows.
 * Views are found by walking the tree with views and by label text with find, so the checks follow
 * the layout order of each block. save and pullDown run pending services after acting, so that
 * results are in place before the checks.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.installDialer;
import static com.gm.gemini.AppDriver.restart;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.services;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.ui.view.LabeledLinearGauge;
import com.gm.plugin.wifi.ui.fullscreen.DataUsageInfoBlock;
import com.gm.plugin.wifi.ui.fullscreen.EditHotspotInfoBlock;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;
import unnamed.AccountManager;
import unnamed.EditHotspotFragment;
import unnamed.R;
import unnamed.SwipeRefreshFragment;
import unnamed.WebFragment;
import unnamed.WifiAboutFragment;

/**
 * The Wi-Fi hotspot of a signed-in account's vehicle: its card and settings screen, the name,
 * password and on/off switch sent to the vehicle, the data plan with what remains, and the plans
 * offered to a vehicle without one.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTest extends ServerTestBase {
    @Test
    public void wifiCardOpensTheHotspotSettingsAndPullDownShowsTheVehicleHotspot() throws Exception {
        MainActivity main = signedInAgain();

        // find matches the card's title label inside the card; the loop climbs to the enclosing
        // DashboardCardView so the click reaches the card itself.
        View card = find(main.findViewById(R.id.container_cards), main.getString(R.string.dashboard_wifi_title));
        assertNotNull(card);
        while (!(card instanceof com.gm.gemini.plugin_common_resources.DashboardCardView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        settle();
        assertTrue(current(main) instanceof EditHotspotFragment);

        // The settings screen shows the vehicle's hotspot name, password and state only after a
        // pull-down fetches them.
        pullDown(main);

        // Field 0 is the name and field 1 the password, by their order in the block.
        assertEquals("Bolt Hotspot", field(main, 0).getText().toString());
        assertEquals("drive4ever", field(main, 1).getText().toString());
        assertTrue(hotspotSwitch(main).isChecked());
        assertTrue(texts(hotspotBlock(main)).contains(main.getString(R.string.wifi_settings_enabled)));
    }

    @Test
    public void afterSignInTheHotspotShowsItsStatusAndANewNameIsSentAlone() throws Exception {
        MainActivity main = openHotspot();
        assertTrue(hotspotSwitch(main).isChecked());

        field(main, 0).setText("Family Car");
        save(main);

        // Only the name changed, so the save sends setHotspotInfo and leaves the hotspot on.
        assertTrue(server.state().completedCommands().contains("setHotspotInfo"));
        assertFalse(server.state().completedCommands().contains("disableHotspot"));
    }

    @Test
    public void newNameAndPasswordAreSentToTheVehicleAndAShortPasswordIsNot() throws Exception {
        MainActivity main = openHotspot();

        field(main, 0).setText("Family Car");
        field(main, 1).setText("short");
        // A five-letter password is refused on the phone: nothing is sent, and an alert dialog is
        // shown instead.
        save(main);
        assertFalse(server.state().completedCommands().contains("setHotspotInfo"));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        field(main, 1).setText("roadtrip2020");
        save(main);

        assertTrue(server.state().completedCommands().contains("setHotspotInfo"));
        // After the second save, the account's stored hotspot info holds the new values, and the
        // field keeps the new name.
        Vehicle vehicle = accounts().getCurrentVehicle();
        assertEquals("Family Car", accounts().getHotspotInfo(vehicle).getSSID());
        assertEquals("roadtrip2020", accounts().getHotspotInfo(vehicle).getPassword());
        assertEquals("Family Car", field(main, 0).getText().toString());
    }

    @Test
    public void switchingTheHotspotOffTurnsItOffOnTheVehicle() throws Exception {
        MainActivity main = openHotspot();

        // Turning the switch off sends disableHotspot alone, without the name and password.
        hotspotSwitch(main).setChecked(false);
        save(main);

        assertTrue(server.state().completedCommands().contains("disableHotspot"));
        assertFalse(server.state().completedCommands().contains("setHotspotInfo"));
        assertFalse(hotspotSwitch(main).isChecked());
        assertTrue(texts(hotspotBlock(main)).contains(main.getString(R.string.wifi_settings_disabled)));
    }

    @Test
    public void dataPlanShowsTheDataRemainingAndVisitOpensTheStore() throws Exception {
        MainActivity main = openHotspot();

        DataUsageInfoBlock block = (DataUsageInfoBlock) current(main).getView().findViewById(R.id.data_usage_info_block);
        List<String> shown = texts(block);
        assertTrue(shown.toString(), shown.contains("4GB Data Plan") && shown.contains("Data remaining 3.2 GB"));
        // The "3.2 GB" on screen matches the remaining value in the account's data allocation.
        assertEquals(3.2, accounts().getDataAllocation().getRemaining().getValue(), 0.001);
        assertEquals(View.VISIBLE, views(block, LabeledLinearGauge.class).get(0).getVisibility());

        tapButton(block, main.getString(R.string.wifi_button_label_visit_onstar));

        // The store page opens in a WebFragment; loadedUrl decodes its address so the VIN inside
        // the nested address can be matched.
        assertTrue(loadedUrl(main), loadedUrl(main).contains("https://owner.example.com/shop/wifi?vin=" + StubState.VIN));
    }

    @Test
    public void dataRemainingShowsDashesUntilTheDataUsageArrives() throws Exception {
        // Uses signedIn without restarting or pulling down, so the data usage has not been fetched
        // yet.
        MainActivity main = signedIn();
        main.getNavigator().navigate("wifi/show");
        settle();

        List<String> shown = texts(current(main).getView().findViewById(R.id.data_usage_info_block));
        // The expected text is the data-remaining label filled with the dashes string and an empty
        // unit; "-1" must not show on screen.
        String dashes = String.format(main.getString(R.string.wifi_label_data_remaining), main.getString(R.string.global_dynamic_dashes), "");
        assertTrue(shown.toString(), shown.contains(dashes));
        assertFalse(shown.toString(), shown.toString().contains("-1"));
    }

    @Test
    public void vehicleWithoutADataPlanIsOfferedPlansAndTheAdvisor() throws Exception {
        // The vehicle's DATA entitlement is turned off on the server before sign-in, so the screen
        // shows the upsell block.
        server.state().entitle(StubState.VIN, "DATA", false);
        MainActivity main = openHotspot();
        View upsell = current(main).getView().findViewById(R.id.upsell_wifi_info_block);
        assertEquals(View.VISIBLE, upsell.getVisibility());

        // A dialer is installed so the dial intent can be started; the call button asks for
        // confirmation first.
        installDialer();
        tapButton(upsell, main.getString(R.string.wifi_button_label_upsell_call_advisor));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent call;
        // Other activities may have been started earlier, so started intents are taken in order
        // until the ACTION_DIAL one; assertNotNull stops the loop with a failure when none are
        // left.
        do {
            call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(call);
        } while (!Intent.ACTION_DIAL.equals(call.getAction()));
        assertEquals("tel:1-888-555-0100", call.getDataString());

        tapButton(upsell, main.getString(R.string.wifi_button_label_upsell_visit_onstar));
        settle();
        assertTrue(loadedUrl(main), loadedUrl(main).contains("https://owner.example.com/shop/wifi?vin=" + StubState.VIN));
    }

    @Test
    public void learnMoreTellsAboutWifi() throws Exception {
        MainActivity main = openHotspot();

        current(main).getView().findViewById(R.id.learn_more_button).performClick();
        idle();

        assertTrue(current(main) instanceof WifiAboutFragment);
        // The about screen loads its page with loadDataWithBaseURL, so the HTML is checked instead
        // of a URL.
        WebView page = (WebView) views(current(main).getView(), WebView.class).get(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>Wi-Fi Hotspot</h3>"));
    }

    /** The page the web screen shown loads, its nested addresses decoded. */
    private static String loadedUrl(MainActivity main) throws UnsupportedEncodingException {
        assertTrue(current(main) instanceof WebFragment);
        String url = shadowOf((WebView) views(current(main).getView(), WebView.class).get(0)).getLastLoadedUrl();
        // Decodes repeatedly until decoding changes nothing, which unwraps addresses encoded more
        // than once: "%253A" becomes "%3A" and then ":". An address without escapes comes back
        // unchanged.
        for (String decoded = URLDecoder.decode(url, "UTF-8"); !decoded.equals(url); decoded = URLDecoder.decode(url, "UTF-8")) {
            url = decoded;
        }
        return url;
    }

    private static AccountManager accounts() {
        return services().getDataSource();
    }

    private static EditHotspotInfoBlock hotspotBlock(MainActivity main) {
        return (EditHotspotInfoBlock) current(main).getView().findViewById(R.id.edit_hotspot_info_block);
    }

    private static EditText field(MainActivity main, int index) {
        // views walks the block in pre-order, so the index follows layout order.
        return (EditText) views(hotspotBlock(main), EditText.class).get(index);
    }

    private static Switch hotspotSwitch(MainActivity main) {
        return (Switch) views(hotspotBlock(main), Switch.class).get(0);
    }

    private static void save(MainActivity main) throws InterruptedException {
        // runServices lets the command reach the server and complete before the caller checks
        // completedCommands.
        find(hotspotBlock(main), main.getString(R.string.global_button_save)).performClick();
        runServices();
    }

    private static void tapButton(View block, String label) throws InterruptedException {
        View button = find(block, label);
        // On failure, the message lists the block's texts, showing which labels were there.
        assertNotNull(label + " " + texts(block), button);
        button.performClick();
        settle();
    }

    /**
     * Depth-first and pre-order: a view comes before its children, and each child's whole subtree
     * comes before the next sibling; a view that is not a ViewGroup adds only itself.
     */
    static List<View> views(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Pulls the screen down, and the vehicle answers what it was asked. */
    private static void pullDown(MainActivity main) throws InterruptedException {
        ((SwipeRefreshFragment) current(main)).onRefreshStarted();
        settle();
        runServices();
    }

    /** The dashboard after signing in and starting the app again, which then refreshes the vehicle's plans. */
    private static MainActivity signedInAgain() throws InterruptedException {
        // The first activity is finished before the restart with an empty intent; runServices then
        // lets the refresh started by the new launch complete.
        signedIn().finish();
        MainActivity main = restart(new Intent());
        runServices();
        return main;
    }

    private static MainActivity openHotspot() throws InterruptedException {
        MainActivity main = signedInAgain();
        // Navigates by route to the hotspot screen, then pulls down so hotspot info is loaded
        // before the test acts.
        main.getNavigator().navigate("wifi/show");
        settle();
        pullDown(main);
        return main;
    }
}
