/*
 * Exercises sign-in from the dashboard's log-in card with Robolectric, driving the screens through
 * the static AppDriver helpers. The tests then check the account's username, the DemoMode flag,
 * the shown fragment and the dashboard's card texts. Every test first picks the United States as
 * country through startInUnitedStates. The tests treat DemoMode's isActive as the mark of a live
 * session: it is true after a good sign-in and false after a refused one or a skip.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.logIn;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;
import com.gm.gemini.model.Vehicle;
import unnamed.DashboardFragment;
import unnamed.DebugApplication;
import unnamed.DemoMode;
import unnamed.GarageFragment;
import unnamed.LogonFragment;
import unnamed.R;

/**
 * Signing in from the dashboard's log-in card against the web services' stand-in, skipping sign-in
 * to browse as a guest, and the account sync that follows a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTestBase.DemoModeOff {

    @Test
    public void signInWithTheKnownUserNameAndPasswordShowsTheDashboardSignedIn() throws Exception {
        MainActivity main = startInUnitedStates();
        logIn(main, StubState.USERNAME, StubState.PASSWORD);

        assertTrue(DemoMode.getInstance().isActive());
        assertEquals(StubState.USERNAME, accounts().getAccount().getUsername());
        assertTrue(current(main) instanceof DashboardFragment);
        // Once signed in, the log-in card is gone, so its title no longer appears among the
        // dashboard's card texts.
        assertFalse(texts(main.findViewById(R.id.container_cards)).contains("Log in"));
        // The logon counter is kept under a key ending in the username. It is read with 0 as the
        // default, so a missing key fails the check, and a first sign-in must leave it at 1.
        assertEquals(1L, ((DebugApplication) RuntimeEnvironment.getApplication()).getOmnibusSharedPreferenceFacade()
                .getLong("PREFS_USER_LOGON_COUNT_KEY:" + StubState.USERNAME, 0L));
    }

    @Test
    public void userNameIsSentTrimmedAndInLowerCase() throws Exception {
        MainActivity main = startInUnitedStates();
        // The typed name has outer spaces and capitals. The account still ends up as
        // StubState.USERNAME, so neither the spaces nor the capitals reached the sign-in.
        logIn(main, "  Owner@Example.COM ", StubState.PASSWORD);

        assertTrue(DemoMode.getInstance().isActive());
        assertEquals(StubState.USERNAME, accounts().getAccount().getUsername());
    }

    @Test
    public void wrongPasswordKeepsTheSignInScreenAndNoSession() throws Exception {
        MainActivity main = startInUnitedStates();
        // The prefix makes the password differ from the known one while the user name stays
        // correct.
        logIn(main, StubState.USERNAME, "wrong-" + StubState.PASSWORD);

        assertFalse(DemoMode.getInstance().isActive());
        assertTrue(current(main) instanceof LogonFragment);
        // The password field is emptied after the refused attempt.
        assertEquals("", ((EditText) main.findViewById(R.id.password)).getText().toString());
        // getLatestAlertDialog gives the most recent dialog Robolectric recorded. Null here would
        // mean no error was shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("The user name or password is incorrect.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void skipOnTheSignInScreenBrowsesAsAGuest() throws Exception {
        MainActivity main = startInUnitedStates();
        card(main, "Log in").performClick();
        // settle lets the work queued by the click run, so the next fragment is in place before
        // the assertion.
        settle();
        assertTrue(current(main) instanceof LogonFragment);

        main.findViewById(R.id.skip).performClick();
        settle();

        // Skipping leaves a guest account, here named "unauth_US" for the United States choice,
        // and no active session.
        assertEquals("unauth_US", accounts().getAccount().getUsername());
        assertFalse(DemoMode.getInstance().isActive());
        assertTrue(current(main) instanceof DashboardFragment);
        // As a guest, the log-in card stays on the dashboard.
        assertTrue(texts(main.findViewById(R.id.container_cards)).contains("Log in"));
    }

    @Test
    public void afterSignInTheSyncedVehicleIsPickedInTheGarageAndTheDashboardNamesIt() throws Exception {
        MainActivity main = startInUnitedStates();
        logIn(main, StubState.USERNAME, StubState.PASSWORD);
        // The vehicle list is checked only after runServices, so the sync that follows sign-in
        // happens in the services it runs.
        runServices();

        List<? extends Vehicle> vehicles = accounts().getAccount().vehicles();
        assertEquals(1, vehicles.size());
        assertEquals(StubState.VIN, vehicles.get(0).getVinProtected());
        assertTrue(current(main) instanceof DashboardFragment);

        // The vehicle description opens the garage. Tapping the vehicle's title there selects it
        // and returns to the dashboard, which then shows that title.
        main.findViewById(R.id.vehicleDescriptionView).performClick();
        settle();
        assertTrue(current(main) instanceof GarageFragment);
        tap(current(main).getView(), "2020 Chevrolet Bolt EV");
        settle();

        assertEquals(StubState.VIN, accounts().getSelectedVehicle().getVinProtected());
        assertTrue(current(main) instanceof DashboardFragment);
        assertEquals(Arrays.asList("2020 Chevrolet Bolt EV"), texts(main.findViewById(R.id.vehicleDescriptionView)));
    }

    private static View card(MainActivity main, String text) {
        View view = find(main.findViewById(R.id.container_cards), text);
        // On failure, the message lists the searched text, the shown fragment and every text in
        // the window, to show what was on screen instead.
        assertNotNull(text + " " + current(main) + " " + texts(main.getWindow().getDecorView()), view);
        // The matched view is a text inside the card, so parents are climbed until the
        // DashboardCardView itself, which takes the click.
        while (!(view instanceof com.gm.gemini.plugin_common_resources.DashboardCardView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static MainActivity startInUnitedStates() {
        return pickCountry("United States");
    }
}
