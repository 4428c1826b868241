/*
 * Runs VehicleDataStore against a SQLite database under Robolectric, opening the database before
 * each test. The tests check that a vehicle is found by its VIN together with its owning account,
 * that an account is found by its key, and that a save lacking a VIN or an account returns null
 * and stores nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.Command;
import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VehicleDataStoreTest {

    private static final String VIN = "1G1FZ6S00L4100001";

    private VehicleDataStore store;

    @Before
    public void openStore() {
        Context context = RuntimeEnvironment.getApplication();
        // Must come before the store is built, since ActiveAndroid.getDatabase throws until
        // initialize has been called.
        ActiveAndroid.initialize(context);
        store = new VehicleDataStore(context);
    }

    @Test
    public void savedVehicleIsFoundOnlyUnderItsAccount() {
        // The tokens are null because these tests only use each account's username and key.
        Account owner = store.saveAccount(new TokenAccount("owner@example.com", new AuthTokens(null, null)));
        Account other = store.saveAccount(new TokenAccount("other@example.com", new AuthTokens(null, null)));
        store.saveVehicle(new PlainVehicle(VIN), owner);

        Vehicle found = store.findVehicle(VIN, owner);
        assertNotNull(found);
        assertEquals(VIN, found.getVinProtected());
        // The model reads back as PlainVehicle's fixed value, so the store keeps the vehicle's
        // fields as well as its VIN.
        assertEquals("Bolt EV", found.getModel());
        // The same VIN under another account gives null, so lookups match the account as well as
        // the VIN.
        assertNull(store.findVehicle(VIN, other));
        assertEquals("owner@example.com", store.findAccount(owner.getAccountKey()).getUsername());
    }

    @Test
    public void vehicleWithoutVinOrAccountIsNotSaved() {
        Account owner = store.saveAccount(new TokenAccount("owner@example.com", new AuthTokens(null, null)));
        assertNull(store.saveVehicle(new PlainVehicle(""), owner));
        assertNull(store.saveVehicle(new PlainVehicle(VIN), null));
        // Shows that neither rejected save left a row behind.
        assertNull(store.findVehicle(VIN, owner));
    }

    /**
     * A minimal Vehicle that returns the given VIN from both VIN getters, fixed make, model and
     * year, and null or empty values otherwise; its setters do nothing.
     */
    private static final class PlainVehicle implements Vehicle {
        private final String vin;

        PlainVehicle(String vin) {
            this.vin = vin;
        }

        @Override public String getVin() { return vin; }
        @Override public String getVinProtected() { return vin; }
        @Override public String getMake() { return "CHEVROLET"; }
        @Override public String getModel() { return "Bolt EV"; }
        @Override public String getYear() { return "2020"; }
        @Override public String getPhone() { return null; }
        @Override public String getSmrfId() { return null; }
        @Override public String getGmocVehicleId() { return null; }
        @Override public void setGmocVehicleId(String gmocVehicleId) { }
        @Override public String getDriverType() { return null; }
        @Override public void setDriverType(String driverType) { }
        @Override public Account getAccount() { return null; }
        @Override public List<? extends Command> commands() { return Collections.emptyList(); }
        @Override public List<CommandType> getSupportedCommands() { return Collections.emptyList(); }
        @Override public boolean isCommandSupported(CommandType commandType) { return false; }
        @Override public List<String> getSupportedDiagnostics() { return Collections.emptyList(); }
        @Override public boolean isDiagnosticSupported(String diagnostic) { return false; }
        @Override public List<String> getModuleFeatures() { return Collections.emptyList(); }
        @Override public void setFeatures(List<String> features) { }
    }
}
