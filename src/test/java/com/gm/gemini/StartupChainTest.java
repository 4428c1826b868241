/*
 * Drives the app from a cold launch through its first screens and checks which screen or prompt
 * the start-up chain reaches for each stored state. Each test first shapes local state through the
 * AppDriver helpers: a stored account, legal acceptances, vehicles or a preference value. It then
 * starts the app, either by picking a country by name or by tapping a region and then a country,
 * and settles until a predicate about the resulting main activity holds. Assertions then inspect
 * the current fragment, the dashboard card texts, the latest dialog or the last permission
 * request.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.storeAccount;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gm.gemini.data.model.PersistedAccount;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.DataDigest;
import com.google.gson.Gson;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AcceptanceUpdate;
import unnamed.AddVehicleFragment;
import unnamed.DashboardFragment;
import unnamed.GarageFragment;
import unnamed.LegalTermsFragment;
import unnamed.LogonFragment;
import unnamed.R;

/**
 * The start-up chain that MainPresenter runs after the first screen, and where its events send
 * the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupChainTest {
    /**
     * addVehicle stores the digest of this VIN as the vehicle's vin and the plain value as
     * vinProtected.
     */
    private static final String VIN = "1G1FZ6S00L4100001";

    /**
     * With nothing stored, the start creates an account whose username begins with "unauth_", and
     * settling waits until the cards container shows the log-in text.
     */
    @Test
    public void firstStartWithoutSessionInFullRegionEndsSignedOutOnTheDashboard() throws Exception {
        MainActivity main = startIn("United States", started -> texts(started.findViewById(R.id.container_cards)).contains("Log in"));

        assertTrue(accounts().getCurrentAccount().getUsername().startsWith("unauth_"));
        assertTrue(current(main) instanceof DashboardFragment);
        assertTrue(texts(main.findViewById(R.id.container_cards)).contains("Log in"));
    }

    @Test
    public void storedAccountWithUnacceptedLegalDocumentsGetsTheLegalScreen() throws Exception {
        // The account has a vehicle that is selected but no stored legal acceptance, so every
        // later check in the chain is met and only the legal step stops it.
        storeAccount("DE");
        accounts().setSelectedVin(addVehicle());

        assertTrue(current(startInGermany(LegalTermsFragment.class)) instanceof LegalTermsFragment);
    }

    @Test
    public void changedTermsAreAnnouncedBeforeTheLegalScreen() throws Exception {
        storeAccount("US");
        // An earlier acceptance of the terms is stored, and the start must still raise a dialog
        // titled with the legal prompt; the predicate waits for any dialog, and the title
        // assertion checks that it is this one.
        accounts().saveLegalAcceptance(new LegalAndAppInfoTest.Acceptance("US", "terms", true));

        MainActivity main = startIn("United States", started -> ShadowDialog.getLatestDialog() != null);

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.legal_prompt_title), shadowOf(prompt).getTitle().toString());
    }

    /**
     * With no account stored and Germany picked, the chain ends on the log-on screen instead of
     * the signed-out dashboard seen for the United States.
     */
    @Test
    public void signedOutUserInRegionWithoutFullConnectionIsSentToLogOn() throws Exception {
        assertTrue(current(startInGermany(LogonFragment.class)) instanceof LogonFragment);
    }

    @Test
    public void accountWithoutVehiclesIsSentToAddOne() throws Exception {
        storeAccount("DE");
        // Completing the legal flow gets past the legal step, leaving the empty vehicle list as
        // the reason to stop.
        accounts().saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate("DE", true));

        assertTrue(current(startInGermany(AddVehicleFragment.class)) instanceof AddVehicleFragment);
    }

    @Test
    public void accountWithoutSelectedVehicleIsSentToTheGarage() throws Exception {
        storeAccount("DE");
        // Unlike the legal test, the vehicle is saved but never set as the selected VIN.
        addVehicle();
        accounts().saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate("DE", true));

        assertTrue(current(startInGermany(GarageFragment.class)) instanceof GarageFragment);
    }

    @Test
    public void secondStartAsksForLocationByTheLogonCountOfTheSignedOutAccount() throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The first start creates the signed-out account; finishing it makes the next launch a
        // fresh start that reads the count stored below.
        startIn("United States", started -> current(started) instanceof DashboardFragment).finish();
        String user = accounts().getCurrentAccount().getUsername();
        // The count key is the fixed prefix joined to the username, so it has to be read after the
        // first start has created that user.
        preferences.edit().putLong("PREFS_USER_LOGON_COUNT_KEY:" + user, 2L).commit();

        MainActivity main = settle(next(launch(new Intent())), started -> shadowOf(started).getLastRequestedPermission() != null);

        // After the prompt the stored count is -1, so the 0 default of getLong shows that the key
        // was rewritten rather than removed.
        assertEquals(-1L, preferences.getLong("PREFS_USER_LOGON_COUNT_KEY:" + user, 0L));
        assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions[0].contains("ACCESS_FINE_LOCATION"));
    }

    /**
     * Grants fine location up front, then taps the region and country by their visible text on the
     * first screen, and settles until a fragment of the given class is current.
     */
    private static MainActivity startInGermany(Class<?> screen) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = launch(new Intent());
        tap(splash.getWindow().getDecorView(), "Europe");
        tap(splash.getWindow().getDecorView(), "Germany");
        return settle(next(splash), main -> screen.isInstance(current(main)));
    }

    private static MainActivity startIn(String country, Predicate<MainActivity> started) throws InterruptedException {
        return settle(pickCountry(country), started);
    }

    /** Adds a vehicle to the selected account without selecting it. */
    private static String addVehicle() {
        // Gson fills the vehicle from JSON, setting the digest as its vin and the plain VIN as
        // vinProtected.
        PersistedVehicle vehicle = new Gson().fromJson("{\"vin\":\"" + DataDigest.digest(VIN) + "\",\"vinProtected\":\""
                + VIN + "\",\"make\":\"Chevrolet\",\"model\":\"Bolt EV\",\"year\":\"2020\"}", PersistedVehicle.class);
        // The vehicle is tied to the selected account before saving, and the VIN of the saved
        // vehicle is returned so a caller can select it.
        vehicle.account = (PersistedAccount) accounts().getSelectedAccount();
        return accounts().saveVehicle(vehicle, vehicle.account).getVin();
    }
}
