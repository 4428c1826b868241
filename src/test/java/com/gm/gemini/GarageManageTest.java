/*
 * Exercises the garage's per-vehicle menu, reached by long-pressing a row, and the garage's
 * options menu against the stub server. garageWithBolt builds the scene: it stores a US account
 * with legal terms accepted and a Malibu selected, launches through the country choice, saves
 * fresh tokens to the auth vault, adds a Bolt EV with an optional owner-center id, and opens the
 * garage. menu and choose drive the AlertDialog lists. saveVehicle writes vehicles straight into
 * the account store by deserialising JSON into PersistedVehicle.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.storeAccount;
import static com.gm.gemini.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.gm.gemini.data.model.PersistedAccount;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.DataDigest;
import com.gm.gemini.model.Vehicle;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubState;
import unnamed.AcceptanceUpdate;
import unnamed.AccountState;
import unnamed.GarageFragment;
import unnamed.GarageLearnMoreActivity;
import unnamed.GetConnectedFragment;
import unnamed.R;
import unnamed.ServiceCacheHost;

/** The garage's vehicle menu and its pages: remove a vehicle, learn more, get connected. */
@RunWith(RobolectricTestRunner.class)
public class GarageManageTest extends ServerTestBase {

    @Test
    public void removingAnOwnerCenterVehicleSendsTheReasonAndSelectsTheOther() throws Exception {
        MainActivity main = garageWithBolt(StubState.VIN);

        menu(main, "2020 Chevrolet Bolt EV", R.string.garage_button_label_delete);
        // Item 0 of the following dialog is the removal reason, and the assertion below expects it
        // to reach the server as option code SOLD.
        choose(ShadowAlertDialog.getLatestAlertDialog(), 0);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals("SOLD", server.state().vehicleOption(StubState.VIN).get("optionCode").getAsString());
        // One vehicle is left after the removal, so the selection must move to the Malibu, the one
        // remaining.
        assertEquals(1, accounts().getAccount().vehicles().size());
        assertEquals(DataDigest.digest("VIN-MALIBU"), accounts().getSelectedVehicle().getVin());
    }

    @Test
    public void vehicleTheOwnerCenterDoesNotKnowStaysAndTheLastVehicleCannotBeRemoved() throws Exception {
        // The server holds no vehicle with owner-center id UNKNOWN. The removal is therefore
        // expected to show the service error and keep both vehicles.
        MainActivity main = garageWithBolt("UNKNOWN");
        menu(main, "2020 Chevrolet Bolt EV", R.string.garage_button_label_delete);
        choose(ShadowAlertDialog.getLatestAlertDialog(), 2);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(2, accounts().getAccount().vehicles().size());
        assertEquals(main.getString(R.string.global_dialog_service_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The Malibu has no owner-center id and is removed after a single confirmation, with no
        // reason list.
        menu(main, "2019 Chevrolet Malibu", R.string.garage_button_label_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, accounts().getAccount().vehicles().size());
        assertEquals(DataDigest.digest("VIN-BOLT"), accounts().getSelectedVehicle().getVin());
        main.findViewById(R.id.vehicleDescriptionView).performClick();
        idle();
        // After the garage is reopened, picking delete on the last vehicle must leave the vehicle
        // menu itself as the latest dialog, which shows that no confirmation followed and the last
        // vehicle cannot be removed.
        AlertDialog vehicleMenu = menu(main, "2020 Chevrolet Bolt EV", R.string.garage_button_label_delete);
        assertEquals(vehicleMenu, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void learnMoreExplainsTheGarageForTheMake() throws Exception {
        MainActivity main = garageWithBolt(null);
        // The learn-more item belongs to the activity's options menu, so it is clicked through the
        // shadow rather than by a long press.
        shadowOf(main).clickMenuItem(R.id.garage_menu_learn_more);
        settle();

        assertTrue(current(main) instanceof GarageLearnMoreActivity);
        // A non-empty HTML template is the only check made on the learn-more page's content.
        assertTrue(((GarageLearnMoreActivity) current(main)).getHtmlTemplate().html.length() > 0);
    }

    @Test
    public void getConnectedExplainsOnStarForTheVehiclesMake() throws Exception {
        MainActivity main = garageWithBolt(null);
        menu(main, "2020 Chevrolet Bolt EV", R.string.garage_button_label_get_connected);
        settle();

        assertTrue(String.valueOf(current(main)), current(main) instanceof GetConnectedFragment);
        GetConnectedFragment page = (GetConnectedFragment) current(main);
        assertEquals("Chevrolet", page.getVehicleMake());
        // The title is the string resource formatted with the make, so for a Chevrolet the
        // expected title comes from that resource with "Chevrolet" filled in.
        assertEquals(main.getString(R.string.garage_nav_bar_title_get_connected, "Chevrolet"), page.getTitle());
        assertTrue(page.getHtmlTemplate().html, page.getHtmlTemplate().html.contains("<h3>Get Connected</h3>"));
    }

    /** The garage of a signed-in account with its Malibu selected and a Bolt EV of the owner-center id. */
    private MainActivity garageWithBolt(String ownerCenterId) throws Exception {
        storeAccount("US");
        accounts().saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate("US", true));
        // The Malibu is stored and selected before launch, so the app starts with it as the
        // current vehicle.
        accounts().setSelectedVin(saveVehicle("VIN-MALIBU", "P-MALIBU", "Malibu", "2019").getVin());
        Activity splash = launch(new Intent());
        tap(splash.getWindow().getDecorView(), "United States");
        MainActivity main = next(splash);
        settle();
        // Tokens come from the stub server's login and are saved for the selected account with an
        // expiry of 1800000 ms (thirty minutes) from now, so later calls carry an unexpired token.
        JsonObject tokens = server.state().login(StubState.USERNAME, StubState.PASSWORD);
        ((ServiceCacheHost) RuntimeEnvironment.getApplication()).getServices().getAuthVault().saveAccountInfo(accounts().getSelectedAccount().getAccountKey(),
                new AccountState(tokens.get("access_token").getAsString(), false, System.currentTimeMillis() + 1800000L, tokens.get("scope").getAsString()));
        Vehicle bolt = saveVehicle("VIN-BOLT", "P-BOLT", "Bolt EV", "2020");
        // With a null id the Bolt stays as first stored. Otherwise the id is set and the vehicle
        // is saved again under its own account.
        if (ownerCenterId != null) {
            ((PersistedVehicle) bolt).setGmocVehicleId(ownerCenterId);
            accounts().saveVehicle(bolt, ((PersistedVehicle) bolt).account);
        }
        main.findViewById(R.id.vehicleDescriptionView).performClick();
        idle();
        // The helper fails at once if the tap did not reach the garage, which lets menu cast the
        // current view to a ListView.
        assertTrue(current(main) instanceof GarageFragment);
        return main;
    }

    /** Stores a Chevrolet of the selected account that supports the commands. */
    static Vehicle saveVehicle(String vin, String vinProtected, String model, String year, String... commands) {
        // The VIN is stored digested, the same DataDigest.digest the tests compare against. The
        // commands are serialised as a JSON array, so passing none gives [].
        PersistedVehicle vehicle = new Gson().fromJson("{\"vin\":\"" + DataDigest.digest(vin) + "\",\"vinProtected\":\"" + vinProtected
                + "\",\"make\":\"Chevrolet\",\"model\":\"" + model + "\",\"year\":\"" + year + "\",\"supportedCommands\":"
                + new Gson().toJson(commands) + "}", PersistedVehicle.class);
        // The account is set on the vehicle and also passed to saveVehicle. Callers use the
        // vehicle that saveVehicle returns, not the local object.
        vehicle.account = (PersistedAccount) accounts().getSelectedAccount();
        return accounts().saveVehicle(vehicle, vehicle.account);
    }

    /** Long-presses the garage row that shows the text and picks the menu entry. */
    static AlertDialog menu(MainActivity main, String vehicle, int entry) {
        ListView list = (ListView) current(main).getView();
        View row = find(list, vehicle);
        // The row's list position and item id are looked up so the long-click listener receives
        // the same values a real long press would pass.
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> items = new ArrayList<>();
        // Items are matched by their text. indexOf returns -1 if the entry's string is missing,
        // and choose then receives -1 as the item.
        for (CharSequence item : shadowOf(dialog).getItems()) {
            items.add(item.toString());
        }
        choose(dialog, items.indexOf(main.getString(entry)));
        return dialog;
    }

    /** Picks the item of the dialog's list. */
    static void choose(AlertDialog dialog, int item) {
        // performItemClick is given a null view and clicks by position, using the position as the
        // id as well.
        dialog.getListView().performItemClick(null, item, item);
        idle();
    }
}
