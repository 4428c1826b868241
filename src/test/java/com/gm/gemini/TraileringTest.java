/*
 * Checks the trailering hub and each topic it links to against the server inherited from
 * ServerTestBase. Every test reaches the hub the same way: dashboard() adds a vehicle of the
 * current make to the server state, signs in, closes that activity and restarts the app. hub()
 * then taps the trailering dashboard card, and open() taps a topic by its label text. After each
 * tap, idle() runs the queued main-thread work before the current fragment is inspected. The make
 * field is the only state the tests share; JUnit creates a new instance for each test, so changing
 * it affects only that test.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.restart;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gm.gemini.model.DataDigest;
import com.gm.gemini.model.TraileringChecklistItem;
import com.gm.gemini.plugin_common_resources.ui.view.RemoteCommandRowLayout;
import com.gm.plugin.trailering.ui.card.TraileringDashboardCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubState;
import unnamed.ChecklistFragment;
import unnamed.GlossaryFragment;
import unnamed.HowToVideosFragment;
import unnamed.LoadCalculatorDisclaimerActivity;
import unnamed.LoadCalculatorDisclaimerLayout;
import unnamed.R;
import unnamed.TraileringFragment;
import unnamed.TraileringLightFragment;
import unnamed.TraileringLoadCalculatorFragment;

/** Trailering: the hub reached from its dashboard card and the screens it links to. */
@RunWith(RobolectricTestRunner.class)
public class TraileringTest extends ServerTestBase {

    /**
     * The make given to the server vehicle in dashboard(); a test must change it before
     * dashboard() or hub() runs.
     */
    private String make = "Chevrolet";

    /**
     * The hub shows six texts in all, among them the checklist and glossary labels, and its
     * warning button is visible.
     */
    @Test
    public void cardOpensTheHubWithItsTopicsAndTheWarnings() throws Exception {
        MainActivity main = hub();

        List<String> shown = texts(current(main).getView());
        assertEquals(6, shown.size());
        assertTrue(shown.contains(main.getString(R.string.trailering_launch_page_label_checklist)));
        assertTrue(shown.contains(main.getString(R.string.trailering_launch_page_label_glossary)));
        assertEquals(View.VISIBLE, current(main).getView().findViewById(R.id.warningButton).getVisibility());
    }

    @Test
    public void cardIsLeftOutForAMakeWithoutTrailering() throws Exception {
        // This make is set before dashboard() adds the vehicle, so find returns null because no
        // trailering card is built.
        make = "Buick";
        MainActivity main = dashboard();

        assertNull(find(main.getWindow().getDecorView(), TraileringDashboardCard.class));
    }

    @Test
    public void checklistTicksAreStoredPerHitchAndShownAgain() throws Exception {
        MainActivity main = open(R.string.trailering_launch_page_label_checklist);
        assertTrue(current(main) instanceof ChecklistFragment);
        View screen = current(main).getView();
        // The checklist opens on the default hitch tab.
        assertEquals(R.id.default_trailering_tab, ((RadioGroup) screen.findViewById(R.id.trailer_type_tabs)).getCheckedRadioButtonId());
        assertNotNull(find(screen, "Hitch the trailer"));

        CheckBox tick = firstTick(screen);
        tick.performClick();

        // Ticks are stored under the hitch type "default" and the digest of the VIN, so exactly
        // one item is found after one tick.
        List<? extends TraileringChecklistItem> stored = accounts().getTraileringChecklistItems("default", DataDigest.digest(StubState.VIN));
        assertEquals(1, stored.size());
        assertEquals("Hitch the trailer", stored.get(0).getItemName());

        // The same screen view stays current while the tab switches, so the gooseneck list with
        // its own first item shows it unticked.
        screen.findViewById(R.id.gooseneck_trailering_tab).performClick();
        idle();
        assertNotNull(find(screen, "Hitch the gooseneck"));
        assertFalse(firstTick(screen).isChecked());

        // Returning to the default tab rebuilds its rows and shows the stored tick again.
        screen.findViewById(R.id.default_trailering_tab).performClick();
        idle();
        assertTrue(firstTick(screen).isChecked());
    }

    @Test
    public void hitchStepPagesEndWithTheLightTest() throws Exception {
        MainActivity main = open(R.string.trailering_launch_page_label_checklist);
        ExpandableListView list = findList(current(main).getView());
        // Called only for its side effect of laying out the list, so that its rows exist before
        // the click.
        firstTick(current(main).getView());

        // Clicking the group at flat position 1 expands it, so its step pager appears as the next
        // row, at index 2, once firstTick has laid the list out again.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        firstTick(current(main).getView());
        ViewPager pager = (ViewPager) list.getChildAt(2).findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(texts(pager).contains("Plug the trailer connector into the vehicle's trailer socket."));

        // Jumps to the last page without animation; the loop keeps the last visible step button
        // among the pager's children, since neighbouring pages can stay attached. If none is
        // visible, lightTest stays null and the click throws a NullPointerException.
        pager.setCurrentItem(1, false);
        idle();
        View lightTest = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.step_button);
            if (button.getVisibility() == View.VISIBLE) {
                lightTest = button;
            }
        }
        lightTest.performClick();
        idle();
        assertTrue(current(main) instanceof TraileringLightFragment);
    }

    @Test
    public void loadCalculatorOpensOnceTheWarningsAreAcceptedAndKeepsTheWeights() throws Exception {
        MainActivity main = open(R.string.trailering_launch_page_label_load_calculator);
        // The first visit to the load calculator shows the disclaimer, and only its accept button
        // leads on to the calculator.
        assertTrue(current(main) instanceof LoadCalculatorDisclaimerActivity);
        current(main).getView().findViewById(R.id.acceptButton).performClick();
        idle();
        assertTrue(current(main) instanceof TraileringLoadCalculatorFragment);
        View screen = current(main).getView();

        enter(screen, R.id.curbWeight, "5000");
        enter(screen, R.id.grossVehicleWeightRating, "7000");
        enter(screen, R.id.grossCombinedWeightRating, "14000");
        enter(screen, R.id.maxPayload, "2000");
        enter(screen, R.id.maxTongueWeight, "1000");
        // With only the vehicle ratings entered, the header shows a single figure, the 14000 typed
        // as the gross combined weight rating.
        assertEquals(Arrays.asList("14000"), shown(screen.findViewById(R.id.persistentHeader)));
        // A 20000 empty trailer changes the header to name GVWR with the exceeded label and a
        // figure of 10000.
        enter(screen, R.id.totalWeightOfEmptyTrailer, "20000");
        assertEquals(Arrays.asList("GVWR", main.getString(R.string.trailering_calculator_weight_exceeded), "10000"),
                shown(screen.findViewById(R.id.persistentHeader)));

        // Going back to the hub and opening the calculator again goes straight to it without the
        // disclaimer, and the curb weight typed earlier is still in place.
        main.onBackPressed();
        idle();
        find(current(main).getView(), main.getString(R.string.trailering_launch_page_label_load_calculator)).performClick();
        idle();
        settle();
        assertTrue(current(main) instanceof TraileringLoadCalculatorFragment);
        assertEquals("5000", ((EditText) current(main).getView().findViewById(R.id.curbWeight)).getText().toString());
    }

    @Test
    public void lightTestStartsTheSequenceOnTheVehicle() throws Exception {
        MainActivity main = open(R.string.trailering_launch_page_label_light_sequence);
        assertTrue(current(main) instanceof TraileringLightFragment);

        RemoteCommandRowLayout row = (RemoteCommandRowLayout) current(main).getView().findViewById(R.id.trailering_commands_layout);
        // The left command is the light sequence; runServices runs the queued service work so the
        // command reaches the server before its list of completed commands is read.
        row.getLeftRemoteCommand().performClick();
        runServices();

        assertEquals("startTrailerLightSeq", server.state().completedCommands().get(server.state().completedCommands().size() - 1));
        // The initiated text is formatted with an empty argument, so a prefix match allows
        // whatever follows it, and the row's texts are the failure message.
        String initiated = main.getString(R.string.traileringStatusBarTitleSeparator) + main.getString(R.string.trailering_light_sequence_initiated, "");
        assertTrue(texts(row).toString(), shown(row).stream().anyMatch(text -> text.startsWith(initiated)));
    }

    @Test
    public void watchAndLearnListsTheTraileringVideos() throws Exception {
        MainActivity main = open(R.string.trailering_launch_page_label_watch_learn);
        // The video list needs a settle after the plain idle in open() before its title and
        // duration are shown.
        settle();

        assertTrue(current(main) instanceof HowToVideosFragment);
        assertEquals(Arrays.asList("Hitching a trailer", "2:00"), texts(current(main).getView()));
    }

    @Test
    public void glossaryListsTheTermsUnderTheirLetters() throws Exception {
        MainActivity main = open(R.string.trailering_launch_page_label_glossary);
        assertTrue(current(main) instanceof GlossaryFragment);
        List<String> shown = texts(current(main).getView());
        // The first two texts are skipped, so the letter heading C leads its terms and each term
        // is followed by its definition.
        assertEquals(Arrays.asList("C", "Coupler", "The part of the trailer tongue that fits over the hitch ball.", "Curb weight"),
                shown.subList(2, 6));
    }

    @Test
    public void warningsShowTheDocumentWithoutAccepting() throws Exception {
        MainActivity main = hub();
        // The warning button opens the same disclaimer layout with its accept button gone, loading
        // the warnings page from the app's assets.
        current(main).getView().findViewById(R.id.warningButton).performClick();
        idle();
        assertTrue(current(main) instanceof LoadCalculatorDisclaimerLayout);
        View screen = current(main).getView();
        assertTrue(shown(screen).contains(main.getString(R.string.trailering_warnings_title)));
        assertEquals(View.GONE, screen.findViewById(R.id.acceptButton).getVisibility());
        assertEquals("file:///android_asset/legal/load_calculator_disclaimer_warnings.html",
                shadowOf((WebView) screen.findViewById(R.id.asset_web_view)).getLastLoadedUrl());
    }

    /** The texts of the text views below the view that are shown. */
    private static List<String> shown(View view) {
        // Walks the tree depth first, parent before children; isShown is false when the view or
        // any ancestor is not visible, so text inside hidden sections is left out.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void enter(View screen, int id, String weight) {
        ((EditText) screen.findViewById(id)).setText(weight);
        idle();
    }

    private static CheckBox firstTick(View screen) {
        ExpandableListView list = findList(screen);
        // The list has no rows until it is measured and laid out, so it is given 1080 pixels of
        // width and up to 1920 of height before the first row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return (CheckBox) list.getChildAt(0).findViewById(R.id.group_item_checkbox);
    }

    private static ExpandableListView findList(View view) {
        // Depth-first search that returns the first match in child order, or null if the tree
        // holds no expandable list.
        if (view instanceof ExpandableListView) {
            return (ExpandableListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExpandableListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private MainActivity open(int topic) throws Exception {
        MainActivity main = hub();
        // The topic is found by its label text on the hub's view.
        find(current(main).getView(), main.getString(topic)).performClick();
        idle();
        return main;
    }

    private MainActivity hub() throws Exception {
        MainActivity main = dashboard();
        // The card is found by its class in the whole window, and the hub fragment must be current
        // after the tap.
        find(main.getWindow().getDecorView(), TraileringDashboardCard.class).performClick();
        idle();
        assertTrue(current(main) instanceof TraileringFragment);
        return main;
    }

    /** The dashboard of the owner signed in from the log-in card, whose Silverado is of the make and entitled to trailering. */
    private MainActivity dashboard() throws Exception {
        // The vehicle is added to the server before sign-in so the account loads it, and the app
        // is restarted so the dashboard is built from the stored state.
        server.state().addVehicle(StubState.VIN, make, "Silverado", "2020");
        signedIn().finish();
        return restart(new Intent());
    }
}
