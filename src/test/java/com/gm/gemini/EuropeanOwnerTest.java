/*
 * Signs in as the owner set up for Germany and exercises the European dashboard cards against the
 * server from ServerTestBase. dashboard() finishes the sign-in activity and launches again, so
 * each card test starts from the app's start-up path with the session kept. The recall and
 * accident report cards are clicked by label inside the card container. A wrong password must
 * leave the log-in screen in place with demo mode off.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.click;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.logIn;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickGermany;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedInInGermany;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubState;
import unnamed.AccidentReportFragment;
import unnamed.DemoMode;
import unnamed.LogonFragment;
import unnamed.R;
import unnamed.RecallEuFragment;

/** The owner in Germany reaches the European jobs from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class EuropeanOwnerTest extends ServerTestBase {

    @Test
    public void recallCardShowsTheOpenRecallOfTheVehicle() throws Exception {
        MainActivity main = dashboard();

        // click looks for the label only inside the card container, not across the whole window.
        click(main.findViewById(R.id.container_cards), "Recall nav bar");
        settle();

        assertTrue(current(main) instanceof RecallEuFragment);
        List<String> shown = texts(current(main).getView());
        assertTrue(shown.toString(), shown.contains("Recalls found"));
        assertTrue(shown.toString(), shown.contains("An open recall exists for your 2019 Opel Astra"));
    }

    @Test
    public void accidentReportFillsInTheDriverFromTheAccount() throws Exception {
        MainActivity main = dashboard();

        click(main.findViewById(R.id.container_cards), "Accident report");
        settle();
        // The driver field is filled from account data that a service fetches, so queued services
        // run before the field is read.
        runServices();

        assertTrue(current(main) instanceof AccidentReportFragment);
        String driver = ((EditText) current(main).getView().findViewById(R.id.driverInformationEditText)).getText().toString();
        assertTrue(driver, driver.contains(StubState.EU_USERNAME));
        // The driver text must hold both the account's user name and its phone number.
        assertTrue(driver, driver.contains("+49301234567"));
    }

    /** The dashboard of the owner in Germany after signing in, as the app shows it on its next start. */
    private static MainActivity dashboard() throws Exception {
        // Finishing the signed-in activity before launching makes the new activity start fresh
        // instead of resuming.
        signedInInGermany().finish();
        MainActivity main = next(launch(new Intent()));
        settle();
        return main;
    }

    @Test
    public void wrongPasswordKeepsTheLogInScreenWithoutASession() throws Exception {
        MainActivity main = pickGermany();

        logIn(main, StubState.EU_USERNAME, "wrong-" + StubState.PASSWORD);

        // A refused password must not fall back into a demo session.
        assertFalse(DemoMode.getInstance().isActive());
        assertTrue(current(main) instanceof LogonFragment);
    }
}
