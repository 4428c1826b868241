/*
 * Checks switching the selected vehicle from the garage. The dashboard's vehicle name opens the
 * garage list. Tapping another vehicle selects it, posts one VinChangedEvent on the app's EventBus
 * and returns to the dashboard, while tapping the selected vehicle keeps the garage open. The
 * server state gets a second vehicle before sign-in, so the account holds both.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gm.gemini.model.DataDigest;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import server.StubState;
import unnamed.DashboardFragment;
import unnamed.DebugApplication;
import unnamed.GarageFragment;
import unnamed.R;
import unnamed.VinChangedEvent;

/** The garage reached from the dashboard's vehicle name: switching the selected vehicle. */
@RunWith(RobolectricTestRunner.class)
public class GarageTest extends ServerTestBase {

    @Test
    public void pickingAnotherVehicleInTheGarageSelectsItAndTheDashboardNamesIt() throws Exception {
        MainActivity main = dashboardWithTwoVehicles();
        assertEquals(Arrays.asList("2020 Chevrolet Bolt EV"), texts(main.findViewById(R.id.vehicleDescriptionView)));
        VinsChanged changes = new VinsChanged();
        // The listener is registered only after sign-in, so VIN changes during start-up are not
        // counted and the single expected event comes from the tap.
        bus().register(changes);

        main.findViewById(R.id.vehicleDescriptionView).performClick();
        idle();
        assertTrue(current(main) instanceof GarageFragment);
        // Both vehicles are listed, the selected Bolt first and then the Malibu.
        assertEquals(Arrays.asList("2020 Chevrolet Bolt EV", "2019 Chevrolet Malibu"), texts(current(main).getView()));

        tap(current(main).getView(), "2019 Chevrolet Malibu");
        idle();

        assertTrue(current(main) instanceof DashboardFragment);
        // The selected VIN is stored digested, so the raw VIN is digested before the comparison.
        assertEquals(DataDigest.digest(MALIBU), accounts().getSelectedVehicle().getVin());
        // Exactly one change is expected, so switching must not post the event twice.
        assertEquals(1, changes.size());
        assertEquals(Arrays.asList("2019 Chevrolet Malibu"), texts(main.findViewById(R.id.vehicleDescriptionView)));
    }

    @Test
    public void pickingTheSelectedVehicleAgainStaysInTheGarage() throws Exception {
        MainActivity main = dashboardWithTwoVehicles();
        main.findViewById(R.id.vehicleDescriptionView).performClick();
        idle();

        tap(current(main).getView(), "2020 Chevrolet Bolt EV");
        idle();

        assertTrue(current(main) instanceof GarageFragment);
        // The selection is still the first vehicle, so tapping it again changed nothing.
        assertEquals(DataDigest.digest(StubState.VIN), accounts().getSelectedVehicle().getVin());
    }

    /** VIN changes heard on the app's bus. */
    public static final class VinsChanged extends ArrayList<VinChangedEvent> {
        /**
         * EventBus delivers each posted VinChangedEvent to the public onEvent method of a
         * registered object; adding it to the list lets size count the changes.
         */
        public void onEvent(VinChangedEvent event) {
            add(event);
        }
    }

    /**
     * The raw VIN of the second vehicle; the app stores it digested.
     */
    private static final String MALIBU = "1G1ZD5ST0KF100001";

    private static EventBus bus() {
        // The bus is the application's own, so the listener hears the same events the app posts.
        return ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus();
    }

    /** The dashboard of the stand-in's owner, signed in from the log-in card, whose account also holds a Malibu. */
    private MainActivity dashboardWithTwoVehicles() throws InterruptedException {
        server.state().addVehicle(MALIBU, "Chevrolet", "Malibu", "2019");
        return signedIn();
    }
}
