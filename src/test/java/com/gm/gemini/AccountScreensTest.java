/*
 * Tests that drive a signed-in app from the dashboard's account button into the account menu and
 * its screens, checking which fragment is current and what text it shows. Each test starts from
 * `signedIn()`, which leaves the stub's user on the dashboard. `openFromMenu` then clicks the
 * account button and the named menu entry, settling after each click, and runs the account request
 * the new screen starts. The phone tests check the outcome in two ways. A successful save is read
 * back from the stub server's stored account. A rejected save is checked with
 * `assertNoUpdateSent`, which empties the queue of started services.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubState;
import unnamed.AccountFragment;
import unnamed.AccountInfoFragment;
import unnamed.EmergencyContactFragment;
import unnamed.PhoneNumberFragment;
import unnamed.R;

/**
 * The account screen reached from the dashboard's account button when signed in: its menu, the
 * account details, the phone number editor and the emergency contact.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ServerTestBase.DemoModeOff {

    @Test
    public void accountButtonOpensTheAccountMenu() throws Exception {
        // `signedIn` returns only once the sync has stored the customer id, waiting at most ten
        // seconds, so the account button is already backed by a stored account.
        MainActivity main = signedIn();
        main.findViewById(R.id.accountInfoButtonId).performClick();
        // Without settling, the fragment transaction started by the click may not have run, and
        // `current(main)` would still report the dashboard.
        settle();

        assertTrue(current(main) instanceof AccountFragment);
        // `texts` walks the view tree depth-first in layout order, so this exact list also fails
        // if a label is added, removed or reordered.
        assertEquals(Arrays.asList("Account info", "Plan nbm", "Emergency", "Logoff"), texts(current(main).getView()));
    }

    @Test
    public void accountInfoShowsTheOwnerFromTheService() throws Exception {
        MainActivity main = openFromMenu(signedIn(), "Account info");

        assertTrue(current(main) instanceof AccountInfoFragment);
        List<String> shown = texts(current(main).getView());
        // `containsAll` ignores order and extra labels, and the list itself is the failure
        // message, so a mismatch shows everything on screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Alex Driver", StubState.USERNAME, "(313) 555-0100",
                StubState.ACCOUNT_NO)));
    }

    @Test
    public void editedPhoneNumbersAreSentInInternationalFormAndTheEditorCloses() throws Exception {
        MainActivity main = openFromMenu(signedIn(), "Account info");
        find(current(main).getView(), "Edit phone numbers").performClick();
        settle();
        assertTrue(current(main) instanceof PhoneNumberFragment);
        // The editor holds the stored number as bare digits, while the info screen shows the same
        // number formatted as "(313) 555-0100".
        assertEquals("3135550100", field(main, R.id.phone_number_edit).getText().toString());

        field(main, R.id.mobile_number_edit).setText("(313) 555-0199");
        main.findViewById(R.id.save_phone_numbers_button).performClick();
        // This handles the request the save started, so the stub's stored account reflects it
        // before it is read below.
        runServices();

        JsonObject owner = server.state().account().getAsJsonObject("account").getAsJsonObject("accountOwner");
        assertEquals("+13135550100", owner.get("phone").getAsString());
        // The typed "(313) 555-0199" reaches the stub as "+13135550199", and the untouched main
        // number is sent in the same prefixed form.
        assertEquals("+13135550199", owner.get("mobilePhone").getAsString());
        // Once the save succeeds, the editor closes and the account details screen is current
        // again.
        assertTrue(current(main) instanceof AccountInfoFragment);
    }

    @Test
    public void phoneNumbersThatCannotBeDialledOrAreAllBlankAreNotSent() throws Exception {
        MainActivity main = openFromMenu(signedIn(), "Account info");
        find(current(main).getView(), "Edit phone numbers").performClick();
        settle();
        // This drains the requests started when the editor opened, so the later checks see only
        // what the save clicks start.
        runServices();

        // "12" is too short to dial, so the error lands on this field alone, as the null error on
        // the main number shows.
        field(main, R.id.work_number_edit).setText("12");
        main.findViewById(R.id.save_phone_numbers_button).performClick();
        settle();
        assertEquals("Enter a valid phone number.", String.valueOf(field(main, R.id.work_number_edit).getError()));
        assertNull(field(main, R.id.phone_number_edit).getError());
        // `assertNoUpdateSent` consumes the service queue, so the next check sees only the
        // requests started by the second save.
        assertNoUpdateSent();

        // Clearing all four fields produces the all-blank case, which puts its error on the first
        // field, the main number.
        for (int id : new int[] {R.id.phone_number_edit, R.id.mobile_number_edit, R.id.work_number_edit, R.id.other_number_edit}) {
            field(main, id).setText("");
        }
        main.findViewById(R.id.save_phone_numbers_button).performClick();
        settle();
        assertEquals("Enter at least one phone number.", String.valueOf(field(main, R.id.phone_number_edit).getError()));
        assertNoUpdateSent();
        // Neither save was accepted, so the editor stays open.
        assertTrue(current(main) instanceof PhoneNumberFragment);
    }

    @Test
    public void emergencyContactShowsTheNameAndNationalPhone() throws Exception {
        MainActivity main = openFromMenu(signedIn(), "Emergency");

        assertTrue(current(main) instanceof EmergencyContactFragment);
        List<String> shown = texts(current(main).getView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Jamie Driver", "(313) 555-0123")));
    }

    /** No account update is among the requests that the app started. */
    private static void assertNoUpdateSent() {
        Intent intent;
        // `getNextStartedService` removes each intent it returns, so the queued requests are
        // discarded without being run.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertNotEquals("UPDATE_ACCOUNT", intent.getAction());
        }
    }

    private static EditText field(MainActivity main, int id) {
        // An id that is not an `EditText` fails here with a cast error.
        return (EditText) main.findViewById(id);
    }

    /** Opens the account menu and taps its button, running the account request the screen makes. */
    static MainActivity openFromMenu(MainActivity main, String button) throws Exception {
        // Callers must pass a main activity that currently shows the dashboard, because the
        // account button is looked up on its screen.
        main.findViewById(R.id.accountInfoButtonId).performClick();
        settle();
        find(current(main).getView(), button).performClick();
        settle();
        // `runServices` comes last because the chosen screen starts its account request only once
        // it has opened.
        runServices();
        return main;
    }
}
