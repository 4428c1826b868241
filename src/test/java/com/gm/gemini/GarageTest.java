package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gm.gemini.data.model.PersistedAccount;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.DataDigest;
import com.gm.gemini.model.Vehicle;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import server.StubState;
import unnamed.AcceptanceUpdate;
import unnamed.AccessToken;
import unnamed.AccountManager;
import unnamed.AppModule;
import unnamed.DemoConfig;
import unnamed.DemoMode;
import unnamed.LoginSource;
import unnamed.AuthTokens;
import unnamed.DashboardFragment;
import unnamed.DebugApplication;
import unnamed.GarageFragment;
import unnamed.R;
import unnamed.VinChangedEvent;

/** The garage reached from the dashboard's vehicle name: switching the selected vehicle. */
@RunWith(RobolectricTestRunner.class)
public class GarageTest {

    @After
    public void endSession() {
        DemoMode.getInstance().reset();
    }

    @Test
    public void pickingAnotherVehicleInTheGarageSelectsItAndTheDashboardNamesIt() {
        MainActivity main = dashboardWithTwoVehicles();
        assertEquals(Arrays.asList("2019 Chevrolet Malibu"), texts(main.findViewById(R.id.vehicleDescriptionView)));
        VinsChanged changes = new VinsChanged();
        bus().register(changes);

        main.findViewById(R.id.vehicleDescriptionView).performClick();
        idle();
        assertTrue(current(main) instanceof GarageFragment);
        assertEquals(Arrays.asList("2019 Chevrolet Malibu", "2020 Chevrolet Bolt EV"), texts(current(main).getView()));

        tap(current(main).getView(), "2020 Chevrolet Bolt EV");
        idle();

        assertTrue(current(main) instanceof DashboardFragment);
        assertEquals(DataDigest.digest("VIN-BOLT"), accounts().getSelectedVehicle().getVin());
        assertEquals(1, changes.size());
        assertEquals(Arrays.asList("2020 Chevrolet Bolt EV"), texts(main.findViewById(R.id.vehicleDescriptionView)));
    }

    @Test
    public void pickingTheSelectedVehicleAgainStaysInTheGarage() {
        MainActivity main = dashboardWithTwoVehicles();
        main.findViewById(R.id.vehicleDescriptionView).performClick();
        idle();

        tap(current(main).getView(), "2019 Chevrolet Malibu");
        idle();

        assertTrue(current(main) instanceof GarageFragment);
        assertEquals(DataDigest.digest("VIN-MALIBU"), accounts().getSelectedVehicle().getVin());
    }

    /** VIN changes heard on the app's bus. */
    public static final class VinsChanged extends ArrayList<VinChangedEvent> {
        public void onEvent(VinChangedEvent event) {
            add(event);
        }
    }

    private static EventBus bus() {
        return ((DebugApplication) RuntimeEnvironment.getApplication()).getEventBus();
    }

    /** A signed-in account with two vehicles, the second one stored selected, on its dashboard. */
    private static MainActivity dashboardWithTwoVehicles() {
        pickCountry("United States").finish();
        AccountManager store = AppModule.createDataSource(RuntimeEnvironment.getApplication());
        AccessToken token = new Gson().fromJson(new StubState().login(StubState.USERNAME, StubState.PASSWORD), AccessToken.class);
        Account account = store.findAccountByLogin(StubState.USERNAME, new AuthTokens(null, token));
        store.setSelectedAccountKey(account.getAccountKey());
        store.saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate(account.getCountryCode(), true));
        save(store, "{\"vin\":\"" + DataDigest.digest("VIN-BOLT") + "\",\"vinProtected\":\"P-BOLT\",\"make\":\"Chevrolet\",\"model\":\"Bolt EV\",\"year\":\"2020\"}");
        Vehicle malibu = save(store, "{\"vin\":\"" + DataDigest.digest("VIN-MALIBU") + "\",\"vinProtected\":\"P-MALIBU\",\"make\":\"Chevrolet\",\"model\":\"Malibu\",\"year\":\"2019\"}");
        store.setSelectedVin(malibu.getVin());
        DemoMode session = DemoMode.getInstance();
        session.setActive(true);
        session.setState(new DemoConfig(StubState.USERNAME, LoginSource.onstar, LoginSource.fromCode("commerce")));
        return next(launch(new Intent()));
    }

    private static Vehicle save(AccountManager store, String json) {
        PersistedVehicle vehicle = new Gson().fromJson(json, PersistedVehicle.class);
        vehicle.account = (PersistedAccount) store.getSelectedAccount();
        return store.saveVehicle(vehicle, vehicle.account);
    }
}
