/*
 * Tests what the start-up sync stores and shows for the stub's account. The stub's state can be
 * changed first, for example an entitlement or a vehicle, and the app is then started again to see
 * how it reacts. `restartSignedIn` signs in and finishes that activity. It then relaunches through
 * `restart`, which marks the legal terms accepted, and runs the start run's account and vehicle
 * requests. Assertions read both the app's account store and the dashboard's card texts.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.restart;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubState;
import unnamed.DashboardFragment;
import unnamed.R;

/**
 * What the sign-in's sync fetches from the web services for the account: its vehicles with their
 * commands and diagnostics, their services, and the account's details; the dashboard of the app
 * started again shows the cards they allow.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSyncTest extends ServerTestBase {

    @Test
    public void signInStoresTheVehicleWithItsCommandsDiagnosticsServicesAndTheCustomerId() throws Exception {
        MainActivity main = restartSignedIn();

        // This count must equal the number of commands the stub lists for its vehicle, all of
        // which the sync stored.
        assertEquals(22, accounts().getSelectedVehicle().commands().size());
        assertTrue(accounts().getSelectedVehicle().isDiagnosticSupported("EV BATTERY LEVEL"));
        // The customer id arrives only with the account request that ends the sync.
        assertEquals(StubState.GCIN, accounts().getAccount().getGlobalCustomerIdNumber());
        List<String> cards = texts(main.findViewById(R.id.container_cards));
        assertTrue(cards.toString(), cards.containsAll(Arrays.asList("Remote commands", "Dashboard energy assist", "Dashboard wifi",
                "Dashboard family link", "Trailering", "Smart driver dashboard", "Vehicle Status")));
        // The key-pass setup prompt must not be among the dashboard cards.
        assertFalse(cards.toString(), cards.contains(main.getString(R.string.ble_pairing_label_keypass_setup_required)));
    }

    @Test
    public void aServiceTheAccountLostHidesItsCard() throws Exception {
        // The entitlement is dropped on the stub before the restart, so the restart's sync fetches
        // the services without it.
        server.state().entitle(StubState.VIN, "TRAILERING_LIGHT", false);

        MainActivity main = restartSignedIn();

        List<String> cards = texts(main.findViewById(R.id.container_cards));
        // The wifi card still shows, so a missing trailering card means only that one card was
        // hidden, not that the cards failed to render.
        assertTrue(cards.toString(), cards.contains("Dashboard wifi"));
        assertFalse(cards.toString(), cards.contains("Trailering"));
    }

    @Test
    public void appInfoOffersTheCommunicationPreferences() throws Exception {
        MainActivity main = restartSignedIn();

        main.getNavigator().navigateTo("appinfo/show");
        settle();

        assertTrue(texts(current(main).getView()).contains(main.getString(R.string.communication_label_header)));
    }

    @Test
    public void pullingTheDashboardDownRefreshesTheVehicleDiagnostics() throws Exception {
        MainActivity main = restartSignedIn();

        ((DashboardFragment) current(main)).onRefresh();
        settle();

        // `runVehicleService` runs and reports only vehicle-service requests. Other started
        // services are taken off the queue without being run. Actions are matched by prefix.
        List<String> actions = runVehicleService();
        assertTrue(actions.toString(), actions.stream().anyMatch(action -> action.startsWith("DIAGNOSTICS")));
    }

    @Test
    public void aVehicleThatLeftTheAccountIsRemovedAtTheNextSync() throws Exception {
        signedIn().finish();
        // The vehicle is removed only on the stub, so the local store still holds it until the
        // next sync runs.
        server.state().removeVehicle(StubState.VIN);

        restart(new Intent());
        runServices();

        // The local vehicle list is empty only after the restart's requests have run.
        assertTrue(accounts().getAccount().vehicles().isEmpty());
    }

    /** The app started again once signed in, with the requests of its start run. */
    private static MainActivity restartSignedIn() throws InterruptedException {
        // The sign-in activity is finished so that only the restarted one is in front.
        signedIn().finish();
        MainActivity main = restart(new Intent());
        runServices();
        return main;
    }
}
