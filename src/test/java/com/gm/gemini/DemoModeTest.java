/*
 * Checks demo sign-in under Robolectric. Each test starts from a United States first run with the
 * legal terms already accepted and signs in through the log-in card. It then reads the demo flag
 * from shared preferences and the selected account from the app's data source. Only the exact
 * credential pair of the first test is stored as demo and leads to the dashboard. Vehicles arrive
 * after sign-in, so they are polled for rather than read once, and endSession switches the demo
 * singleton off so no test inherits a demo session.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.logIn;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AcceptanceUpdate;
import unnamed.AccountManager;
import unnamed.AppModule;
import unnamed.DashboardFragment;
import unnamed.DemoMode;
import unnamed.LogonFragment;
import unnamed.R;

/**
 * Demo mode: the built-in demo credentials sign in with no server running, and the account's
 * vehicles come from the JSON bundled with the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {

    @After
    public void endSession() {
        // DemoMode is reached through getInstance, so its state outlives a test unless it is reset
        // here.
        DemoMode.getInstance().setActive(false);
    }

    @Test
    public void demoCredentialsSignInWithoutAServerAndBringTheBundledVehicle() throws Exception {
        MainActivity main = startInUnitedStates();

        logIn(main, "Demo", "demo");

        assertTrue(demoStored());
        assertTrue(current(main) instanceof DashboardFragment);
        // Once the demo session starts, the dashboard cards must no longer offer a way to log in.
        assertFalse(texts(main.findViewById(R.id.container_cards)).contains("Log in"));
        List<? extends Vehicle> vehicles = awaitVehicles();
        assertEquals(1, vehicles.size());
        assertEquals("DEMOVIN0000000001", vehicles.get(0).getVinProtected());
        assertEquals("Chevrolet", vehicles.get(0).getMake());
        assertEquals("Volt", vehicles.get(0).getModel());
    }

    @Test
    public void demoUserNameWithAnotherPasswordIsNoDemo() throws Exception {
        MainActivity main = startInUnitedStates();

        // These are the same letters as the demo pair with the case swapped between the fields,
        // and they must not count as demo.
        logIn(main, "demo", "Demo");

        assertFalse(demoStored());
        assertTrue(current(main) instanceof LogonFragment);
        Account account = store().getSelectedAccount();
        // An absent account, an absent list and an empty list all count as no vehicles.
        assertTrue(account == null || account.vehicles() == null || account.vehicles().isEmpty());
    }

    private static boolean demoStored() {
        // Mode 0 is Context.MODE_PRIVATE, and a missing key reads as false, so a run that never
        // touched demo mode counts as not demo.
        return RuntimeEnvironment.getApplication().getSharedPreferences("DEMO_MODE_FILE", 0).getBoolean("IS_DEMO_MODE", false);
    }

    private static AccountManager store() {
        return AppModule.createDataSource(RuntimeEnvironment.getApplication());
    }

    private static List<? extends Vehicle> awaitVehicles() throws InterruptedException {
        List<? extends Vehicle> vehicles = null;
        // This waits at most 50 rounds of 100 ms, about five seconds, and stops as soon as a
        // non-empty list appears; idle() lets queued main-thread work run between sleeps.
        for (int i = 0; i < 50 && (vehicles == null || vehicles.isEmpty()); i++) {
            Thread.sleep(100);
            idle();
            Account account = store().getSelectedAccount();
            vehicles = account == null ? null : account.vehicles();
        }
        // Only null fails here; a list still empty after every round is caught by the caller's
        // size check.
        assertNotNull(vehicles);
        return vehicles;
    }

    /** A first run in the United States whose legal terms were accepted, started again from the launcher. */
    private static MainActivity startInUnitedStates() {
        // Finishing the country picker lets the next launch take the launcher path instead of
        // resuming it.
        pickCountry("United States").finish();
        // Recording accepted US terms in the store lets the relaunch skip the legal flow.
        store().saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate("US", true));
        return next(launch(new Intent()));
    }
}
