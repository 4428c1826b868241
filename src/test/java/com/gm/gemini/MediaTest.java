/*
 * Drives the signed-in app under Robolectric against the test server and checks the how-to videos,
 * the PDF and interactive owner's manuals, and the featured offer card. Each test starts from
 * signedIn() and reaches its screen by clicking a dashboard card that card() finds by its title
 * text. videos() and interactiveManual() bring a test to a shared starting screen. play() and
 * assertPage() then check what a tap opens. Where a test needs a missing vehicle, a stopped server
 * or a published interactive manual, it changes the server state before the card is clicked, so
 * the screen loads with that state.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gm.gemini.core_plugins.ays_alert.AysCardView;
import com.gm.onstar.remote.offers.sdk.api.model.Tracking;
import com.gm.plugin.howtovideos.sdk.model.BrightcoveResponse;
import com.gm.plugin.howtovideos.ui.fullscreen.FullScreenVideoActivity;
import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import server.StubState;
import unnamed.DebugApplication;
import unnamed.HowToVideosFragment;
import unnamed.LightsIndicatorsFragment;
import unnamed.OwnerManualFragment;
import unnamed.OwnerManualPageFragment;
import unnamed.OwnerManualSectionFragment;
import unnamed.R;

/** How-to videos, the owner's manual and offers of a signed-in owner's vehicle. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest extends ServerTestBase {

    @Test
    public void videosCardListsTheVehiclesVideosByRankThenName() throws Exception {
        MainActivity main = videos();

        // Each row's title and duration are listed together, so this one list checks both the
        // order of the videos and their formatted length, for example 1:02.
        assertEquals(Arrays.asList("Pairing your phone", "1:02", "Charging your Bolt EV", "1:35"), texts(current(main).getView()));
    }

    @Test
    public void tappingAVideoPlaysItInlineAndBackClosesThePlayer() throws Exception {
        MainActivity main = videos();
        ResizableVideoView player = play(main, "Charging your Bolt EV");

        assertEquals(View.VISIBLE, player.getVisibility());
        // The expected path is built from the server's base URL, the vehicle's VIN and the file
        // name, so a video fetched for another vehicle or host fails here.
        assertEquals(server.baseUrl() + "videos/" + StubState.VIN + "/charging.mp4", player.videoPath);
        // START is the state the Robolectric video shadow records once start() has been called, so
        // this shows that playback began and not only that a path was set.
        assertTrue(shadowOf(player.videoView).getCurrentVideoState() == ShadowVideoView.START);

        // Back is expected to close the player and stay on the video list. INVISIBLE rather than
        // GONE is the exact visibility the screen leaves behind.
        main.onBackPressed();
        idle();
        assertTrue(current(main) instanceof HowToVideosFragment);
        assertEquals(View.INVISIBLE, player.getVisibility());
    }

    @Test
    public void fullScreenPlaysTheSameVideoAndLeavingItEndsTheInlinePlayer() throws Exception {
        MainActivity main = videos();
        ResizableVideoView player = play(main, "Pairing your phone");

        // The full-screen control is taken to be the media controller's last child, so a change to
        // the controller's child order breaks this click.
        player.mediaController.getChildAt(player.mediaController.getChildCount() - 1).performClick();
        // Robolectric records started activities instead of launching them, so the full-screen
        // activity is built by hand from the recorded intent and set up through its resumed state.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), intent.getComponent().getClassName());
        FullScreenVideoActivity full = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        // The full-screen player must receive the same VIN-specific URL that the inline player
        // used for this video.
        assertEquals(server.baseUrl() + "videos/" + StubState.VIN + "/pairing.mp4", shadowOf(full.videoView).getVideoPath());

        full.findViewById(R.id.videoCloseButton).performClick();
        idle();
        // Closing full screen must finish that activity and also leave the inline player, still
        // held from before, hidden.
        assertTrue(full.isFinishing());
        assertEquals(View.INVISIBLE, player.getVisibility());
    }

    /**
     * Climbs from the text view that shows the video's name to the first ancestor tagged with a
     * BrightcoveResponse.Video, which is the row that takes the click. If no ancestor has that
     * tag, the climb ends in an exception at the top of the hierarchy.
     */
    private ResizableVideoView play(MainActivity main, String name) {
        View row = find(current(main).getView(), name);
        while (!(row.getTag() instanceof BrightcoveResponse.Video)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
        // The player is looked up again in the current fragment after the click, so the test gets
        // the view that the tap made visible.
        return (ResizableVideoView) current(main).getView().findViewById(R.id.videoView);
    }

    private MainActivity videos() throws Exception {
        MainActivity main = signedIn();
        // The card's title is read from string resources, so the test follows the app's locale
        // rather than fixed English text.
        card(main, R.string.dashboard_label_title_how_things_work).performClick();
        settle();
        assertTrue(current(main) instanceof HowToVideosFragment);
        return main;
    }

    @Test
    public void manualCardDownloadsThePdfManualOnceConfirmedAndOpensItInAPdfViewer() throws Exception {
        MainActivity main = signedIn();
        card(main, R.string.dashboard_owners_manual_title).performClick();
        settle();
        assertTrue(current(main) instanceof OwnerManualFragment);

        current(main).getView().findViewById(R.id.gotoPDF).performClick();
        idle();
        // The latest dialog is the size confirmation. Its expected text is the resource format
        // filled with the vehicle's name and a size of 1.
        Dialog size = ShadowDialog.getLatestDialog();
        assertTrue(texts(size.getWindow().getDecorView()).contains(
                String.format(main.getString(R.string.owners_manual_dialog_file_size_message), "2020 Chevrolet Bolt EV", 1L)));
        find(size.getWindow().getDecorView(), main.getString(R.string.global_dialog_continue)).performClick();
        settle();

        // The download may start other activities too. Only the last VIEW intent is taken as the
        // PDF viewer.
        Intent viewer = viewer(main);
        assertNotNull(viewer);
        assertEquals("application/pdf", viewer.getType());
        // The file the viewer is pointed at must match, byte for byte, the manual the server holds
        // for the VIN.
        assertArrayEquals(server.state().manualFile(StubState.VIN), Files.readAllBytes(new File(viewer.getData().getPath()).toPath()));
    }

    @Test
    public void manualOfAVehicleTheAssetServiceDoesNotKnowIsReportedMissing() throws Exception {
        MainActivity main = signedIn();
        // The vehicle is removed on the server only after sign-in, so signing in still works and
        // only the manual lookup finds nothing.
        server.state().removeVehicle(StubState.VIN);
        card(main, R.string.dashboard_owners_manual_title).performClick();
        settle();

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.owners_manual_label_no_owner_manual_for_vehicle)));
    }

    @Test
    public void videosWithTheServiceDownShowTheServiceFailure() throws Exception {
        MainActivity main = signedIn();
        // The server is stopped after sign-in, so the dashboard is already loaded and only the
        // video request fails.
        server.stop();
        card(main, R.string.dashboard_label_title_how_things_work).performClick();
        settle();

        assertTrue(current(main) instanceof HowToVideosFragment);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.how_things_work_dialog_error_service_failure)));
    }

    @Test
    public void interactiveManualListsItsCategoriesAndOpensASectionsPage() throws Exception {
        MainActivity main = interactiveManual();
        // The last category comes from a string resource rather than from the server's manual, so
        // the list ends with the app's own entry for lights and indicators.
        assertEquals(Arrays.asList("Keys, Doors and Windows", "Driving and Operating", main.getString(R.string.owner_manual_label_lights_indicators)),
                texts(current(main).getView().findViewById(R.id.manualListView)));

        tap(current(main).getView(), "Driving and Operating");
        assertTrue(current(main) instanceof OwnerManualSectionFragment);
        // The section screen lists its heading first and then its entries.
        assertEquals(Arrays.asList("Trailer Towing", "Towing a Trailer", "Hitch Ball"), texts(current(main).getView()));

        find(current(main).getView(), "Hitch Ball").performClick();
        idle();
        assertPage(main, "hitchball.html", "Hitch Ball");
    }

    @Test
    public void searchingTheManualListsTheMatchingEntries() throws Exception {
        MainActivity main = interactiveManual();

        ((EditText) current(main).getView().findViewById(R.id.searchEditText)).setText("hitch");
        idle();
        assertEquals(Arrays.asList("Trailer Towing", "Hitch Ball"), texts(current(main).getView().findViewById(R.id.sectionList)));

        ((EditText) current(main).getView().findViewById(R.id.searchEditText)).setText("wiper");
        idle();
        assertEquals(View.VISIBLE, current(main).getView().findViewById(R.id.noSearchResultLayout).getVisibility());
    }

    @Test
    public void warningLightOpensItsExplanation() throws Exception {
        MainActivity main = interactiveManual();

        tap(current(main).getView(), main.getString(R.string.owner_manual_label_lights_indicators));
        assertTrue(current(main) instanceof LightsIndicatorsFragment);
        RecyclerView grid = (RecyclerView) current(main).getView().findViewById(R.id.gridView);
        // A RecyclerView adds its item views only during layout, so the grid is measured and laid
        // out at a fixed 1080 by 1920 size. Without this, texts() would find no cells.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(Arrays.asList("Check Engine Light", "Tire Pressure Light"), texts(grid));

        View cell = find(grid, "Tire Pressure Light");
        // Climbs to the view attached directly to the grid, the item view that takes the click,
        // since the matched text view is nested inside it.
        while (cell.getParent() != grid) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        idle();
        assertPage(main, "tire_pressure.html", "Tire Pressure Light");
    }

    /** The content screen shows the downloaded page of the manual, which names the entry. */
    private static void assertPage(MainActivity main, String file, String heading) throws Exception {
        assertTrue(current(main) instanceof OwnerManualPageFragment);
        String url = shadowOf(find(current(main).getView(), WebView.class)).getLastLoadedUrl();
        // The URL is passed as the message, so a failure shows which page was loaded.
        assertTrue(url, url.endsWith("/" + file));
        assertTrue(new String(Files.readAllBytes(new File(url.replaceFirst("^file:/*", "/")).toPath()), "UTF-8").contains(heading));
    }

    /** Opens the manual of a vehicle whose interactive manual is published, downloaded once confirmed. */
    private MainActivity interactiveManual() throws Exception {
        // The manual is published before sign-in, so the app sees it from the first load.
        server.state().publishInteractiveManual(StubState.VIN);
        MainActivity main = signedIn();
        card(main, R.string.dashboard_owners_manual_title).performClick();
        settle();
        current(main).getView().findViewById(R.id.downloadManual).performClick();
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.global_dialog_continue)).performClick();
        settle();
        // The flipper must show its third child (index 2) before the caller continues, so every
        // caller starts from the same state.
        assertEquals(2, ((ViewFlipper) current(main).getView().findViewById(R.id.viewFlipper)).getDisplayedChild());
        return main;
    }

    @Test
    public void featuredOfferShowsOnTheDashboardAndCountsAnImpression() throws Exception {
        // Starts from the dealer test's dashboard setup, then routes back to the dashboard so the
        // offer card loads there.
        MainActivity main = DealerTest.dealersDashboard();
        main.getNavigator().navigate("dashboard/show");
        settle();

        AysCardView card = find(main.getWindow().getDecorView(), AysCardView.class);
        assertNotNull(card);
        assertEquals("Corner Coffee", ((TextView) card.findViewById(R.id.merchantName)).getText().toString());
        assertEquals("Free coffee with a fill-up", ((TextView) card.findViewById(R.id.offerText)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.featuredBadge).getVisibility());
        // The sticky Tracking event is the last one posted on the app's event bus, so only the
        // latest impression is checked, not how many were sent.
        Tracking impression = ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus().getStickyEvent(Tracking.class);
        assertEquals("impression", impression.data.action);
        assertEquals("featured_offer", impression.data.itemType);
        assertEquals("offer-1", impression.data.itemId);
        assertEquals("obhome", impression.data.source);
        assertEquals(StubState.VIN, impression.data.vin);
    }

    /** The last viewer the screen started. */
    private static Intent viewer(MainActivity main) {
        Intent viewer = null;
        // Drains every started activity the shadow recorded and keeps the last VIEW intent. It
        // returns null when there is none, and the queue is empty afterwards.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) {
                viewer = started;
            }
        }
        return viewer;
    }

    /**
     * Finds the card by its title text, then climbs to the nearest clickable ancestor, since the
     * text view itself takes no clicks.
     */
    private static View card(MainActivity main, int title) {
        View view = find(main.getWindow().getDecorView(), main.getString(title));
        assertNotNull(view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
