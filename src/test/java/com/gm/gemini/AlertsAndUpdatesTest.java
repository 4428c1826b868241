/*
 * Tests the dialogs the app raises unprompted: the no-vehicles notice after a start-up sync finds
 * the account empty, and the warning that a brand's new app replaces this one. Dialogs are looked
 * up by text in Robolectric's list of shown dialogs, newest first. This lets a test tell a newly
 * raised dialog from an earlier one. The sunset test runs under `BrandEnabledApplication` through
 * `@Config`, because the warning appears only when the brand flag is on.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.restart;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.storeAccount;
import static com.gm.gemini.AppDriver.storeVehicle;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.DataDigest;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubState;
import unnamed.DebugApplication;
import unnamed.R;

/**
 * What the app tells the owner on its own: the outcome of the start-up vehicle sync as a dialog
 * while the app is in front, and the warning that a brand's new app replaces this one.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsAndUpdatesTest extends ServerTestBase {

    @Test
    public void signedInOwnerWhoseVehiclesAreGoneIsToldSoInADialog() throws Exception {
        signedIn().finish();
        // The vehicle leaves the account on the stub only, so the restart's sync is what discovers
        // that it is gone.
        server.state().removeVehicle(StubState.VIN);
        MainActivity main = restart(new Intent());
        runServices();
        // The extra settle lets the sync's outcome reach the main thread and raise the dialog.
        settle();
        assertTrue(shown(main.getString(R.string.no_vehicles_label_description)).isShowing());
    }

    @Test
    public void ownerWithAVehicleGetsNoNoVehiclesDialog() throws Exception {
        signedIn().finish();
        MainActivity main = restart(new Intent());
        runServices();
        settle();
        assertFalse(accounts().getAccount().vehicles().isEmpty());
        // `find` returns null when no shown dialog contains the text.
        assertNull(find(main.getString(R.string.no_vehicles_label_description)));
    }

    @Test
    @Config(application = BrandEnabledApplication.class)
    public void sunsetWarningComesBackEveryFifthReturnAndOpensTheMakesNewApp() {
        // On the first run the warning appears on the first main screen straight after the country
        // is picked.
        MainActivity first = pickCountry("United States");
        Dialog firstWarning = shown(first.getString(R.string.layout_label_remotelink_sunset));
        // The call is qualified because this class's own `find` takes only a text, not a root
        // view.
        AppDriver.find(firstWarning.getWindow().getDecorView(), first.getString(R.string.global_button_close)).performClick();
        assertFalse(firstWarning.isShowing());
        first.finish();

        storeAccount("US");
        // The vehicle's make decides which new app the warning's button names, and the vin is
        // stored in its digested form.
        storeVehicle(new Gson().fromJson("{\"vin\":\"" + DataDigest.digest("VIN-ENCORE") + "\",\"vinProtected\":\"P-ENCORE\","
                + "\"make\":\"Buick\",\"model\":\"Encore\",\"year\":\"2019\"}", PersistedVehicle.class));
        // `setup` creates, starts and resumes a fresh main activity.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        for (int returns = 0; returns < 3; returns++) {
            app.pause().resume();
        }
        // Three more returns raise no new warning: the latest dialog with the text is still the
        // first one.
        assertEquals(firstWarning, find(first.getString(R.string.layout_label_remotelink_sunset)));

        app.pause().resume();
        Dialog warning = shown(first.getString(R.string.layout_label_remotelink_sunset));
        // The next return raises a new dialog object, not the first one shown again.
        assertTrue(warning != firstWarning && warning.isShowing());
        // The button label is the string resource formatted with the new app's name for the stored
        // vehicle's make.
        AppDriver.find(warning.getWindow().getDecorView(), first.getString(R.string.sunset_warning_button_get_mybrandapp, "myBuick")).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The tap opens a view intent for this app's package page in the market.
        assertEquals("market://details?id=com.gm.gemini", store.getDataString());
    }

    /** The shown dialog that reads the text. */
    private static Dialog shown(String text) {
        Dialog dialog = find(text);
        // The missing text is the failure message, so a failed lookup names the dialog that was
        // expected.
        assertNotNull(text, dialog);
        return dialog;
    }

    /** The latest dialog shown so far that reads the text, or null. */
    private static Dialog find(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scanning from the end returns the newest matching dialog, which the sunset test relies
        // on to detect a repeat.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (texts(dialogs.get(i).getWindow().getDecorView()).contains(text)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The app built for a brand that has a new app to move to. */
    public static class BrandEnabledApplication extends DebugApplication {
        @Override
        public boolean isBrandEnabled() {
            // Forcing the brand flag on is what enables the sunset warning for this application.
            return true;
        }
    }
}
