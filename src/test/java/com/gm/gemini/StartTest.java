/*
 * Tests the launch path with Robolectric: an empty Intent shows the country choice, and choosing a
 * country stores it in shared preferences and moves on to MainActivity. startInUnitedStates picks
 * the country once, finishes that activity, and launches again with the given intent. That second
 * launch therefore skips the choice and handles a route extra or a view link. The card-order tests
 * compare positions of card titles in the dashboard's texts, either after saving plugin ids or
 * after reordering in the edit screen.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInfoFragment;
import unnamed.BaseCardPlugin;
import unnamed.DashboardFragment;
import unnamed.EditDashboardFragment;
import unnamed.R;
import unnamed.SocialMediaFragment;

/**
 * The app's start, from the launcher: the first-run country choice, the dashboard of cards in the
 * region's plugin order, and routes and links that open a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunAsksForTheCountryThenShowsTheDashboard() {
        Activity splash = launch(new Intent());
        assertTrue(texts(splash.getWindow().getDecorView()).contains("United States"));

        tap(splash.getWindow().getDecorView(), "United States");
        // next gives the MainActivity that the splash started.
        MainActivity main = next(splash);

        assertTrue(current(main) instanceof DashboardFragment);
        // The chosen country is stored as JSON text that begins with the US code.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("com.gm.onstar.mobile.mylink.Prefs", 0)
                .getString("userSelectedCountry", "").startsWith("{\"code\":\"US\""));
    }

    @Test
    public void countryWithoutFullConnectionIsRefusedWithoutLocationPermission() {
        Activity splash = launch(new Intent());
        tap(splash.getWindow().getDecorView(), "Europe");
        tap(splash.getWindow().getDecorView(), "Germany");

        // No activity is started and no country is saved, so the splash stays on the choice.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.gm.onstar.mobile.mylink.Prefs", 0).getString("userSelectedCountry", null));
    }

    @Test
    public void dashboardCardsFollowTheRegionOrderUntilTheUserOrdersThem() {
        MainActivity main = startInUnitedStates(new Intent());
        List<String> cards = texts(main.findViewById(R.id.container_cards));
        // indexOf gives -1 for a missing card. This first check matters because -1 would otherwise
        // pass the comparison below.
        assertTrue(cards.indexOf("Roadside dashboard") >= 0);
        assertTrue(cards.indexOf("Roadside dashboard") < cards.indexOf("Dashboard assistance"));

        // The saved ids follow the order given, assist first. The relaunch skips the country
        // choice because it is already stored.
        main.pluginCollection.selectedIdsStore.save(new String[]{"assist", "roadside-assistance"});
        main.finish();
        cards = texts(next(launch(new Intent())).findViewById(R.id.container_cards));
        assertTrue(cards.indexOf("Dashboard assistance") < cards.indexOf("Roadside dashboard"));
    }

    @Test
    public void editDashboardMovesACardUpAndTheDashboardFollows() {
        MainActivity main = startInUnitedStates(new Intent());
        main.findViewById(R.id.editDashboard).performClick();
        idle();
        assertTrue(current(main) instanceof EditDashboardFragment);
        ListView list = find(current(main).getView(), ListView.class);
        String assist = title(main, "assist");
        int position;
        // Assist's position is recomputed each pass and the loop stops once it is no longer below
        // roadside. With assist at 3 and roadside at 1, two long clicks leave it at 1, which is
        // then held in position.
        while ((position = titles(list).indexOf(assist)) > titles(list).indexOf(title(main, "roadside-assistance"))) {
            list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        }
        // The moved item stays checked after the long clicks.
        assertTrue(list.isItemChecked(position));

        // Saving returns to the dashboard, which shows the new order.
        main.findViewById(R.id.header_save_button).performClick();
        idle();
        assertTrue(current(main) instanceof DashboardFragment);
        List<String> cards = texts(main.findViewById(R.id.container_cards));
        assertTrue(cards.toString(), cards.indexOf("Dashboard assistance") >= 0);
        assertTrue(cards.indexOf("Dashboard assistance") < cards.indexOf("Roadside dashboard"));
    }

    private static String title(MainActivity main, String id) {
        // Maps a plugin id to its title. A null result for an unknown id makes the indexOf checks
        // give -1.
        for (BaseCardPlugin plugin : main.pluginCollection.getItems()) {
            if (id.equals(plugin.getId())) {
                return plugin.getTitle();
            }
        }
        return null;
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Each adapter item is turned into text so the list can be searched by title.
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(String.valueOf(list.getItemAtPosition(i)));
        }
        return titles;
    }

    @Test
    public void routeOpensItsScreenAboveTheDashboardWithTheQueryAsArguments() {
        // The route's query parameter reaches the opened fragment as an argument.
        MainActivity main = startInUnitedStates(new Intent().putExtra(MainActivity.EXTRA_ROUTE, "appinfo/show?from=shortcut"));

        Fragment shown = current(main);
        assertTrue(shown instanceof AppInfoFragment);
        assertEquals("shortcut", shown.getArguments().getString("from"));
        // Back returns to the dashboard, showing the route's screen was placed above it.
        main.onBackPressed();
        idle();
        assertTrue(current(main) instanceof DashboardFragment);
    }

    @Test
    public void linkIntoTheAppOpensTheScreenItNames() {
        // A view link names the screen the same way a route does.
        MainActivity main = startInUnitedStates(new Intent(Intent.ACTION_VIEW, Uri.parse("gemini://socialmedia/show")));

        assertTrue(current(main) instanceof SocialMediaFragment);
        assertTrue(texts(current(main).getView()).contains("Facebook"));
    }

    @Test
    public void unknownRouteLeavesTheDashboard() {
        MainActivity main = startInUnitedStates(new Intent().putExtra(MainActivity.EXTRA_ROUTE, "nowhere/show"));

        // An unknown route leaves the dashboard shown.
        assertTrue(current(main) instanceof DashboardFragment);
    }

    @Test
    public void dashboardAsksForLocationOnTheSecondLogon() {
        // The counter key has an empty username suffix, as no one is signed in, and is set to 2
        // before launch.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("PREFS_USER_LOGON_COUNT_KEY:", 2L).commit();
        Activity splash = launch(new Intent());
        tap(splash.getWindow().getDecorView(), "United States");

        MainActivity main = next(splash);

        // After the launch the counter reads -1 and fine location was requested.
        assertEquals(-1L, android.preference.PreferenceManager.getDefaultSharedPreferences(main)
                .getLong("PREFS_USER_LOGON_COUNT_KEY:", 0L));
        assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions[0].contains("ACCESS_FINE_LOCATION"));
    }

    private static MainActivity startInUnitedStates(Intent intent) {
        // The first launch only stores the country. It is finished so the next launch starts with
        // the given intent.
        pickCountry("United States").finish();
        return next(launch(intent));
    }
}
