/*
 * Tests the owner manual: downloading it from the dashboard card, keeping its stored records when
 * the garage removes a vehicle, and downloading a stored manual again when an update is offered.
 * Checks read two SharedPreferences files, "owner-manual" and "omnibus", whose keys end in BOLT,
 * and the view flipper's displayed child. The removal test deletes a folder under the app's
 * manuals directory first, so the lights section no longer reads.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.storeAccount;
import static com.gm.gemini.AppDriver.texts;
import static com.gm.gemini.GarageManageTest.saveVehicle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ViewFlipper;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StubState;
import unnamed.AcceptanceUpdate;
import unnamed.DemoMode;
import unnamed.GarageFragment;
import unnamed.R;

/**
 * The owner manual plugin hears the garage's removal of a vehicle (VehicleHolder, the only post of
 * it) and opens that vehicle's downloaded manual, marking what no longer reads as failed; a stored
 * manual is updated by downloading it again.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualPrefetchTest extends ServerTestBase {
    /**
     * This suffix is added to the preference keys that describe the downloaded manual, for example
     * "FILE_TYPE_ZIP_" + BOLT.
     */
    private static final String BOLT = "ChevroletBolt EV2020_en_US";

    @Before
    public void resetDemoMode() {
        // The DemoMode singleton is reset before each test, so a mode left set elsewhere does not
        // carry over.
        DemoMode.getInstance().reset();
    }

    @Test
    public void removingAVehicleOpensItsManualAndMarksLightsThatNoLongerReadFailed() throws Exception {
        server.state().publishInteractiveManual(StubState.VIN);
        MainActivity main = dashboardWithBoltAndMalibu();
        cardNamed(main, main.getString(R.string.dashboard_owners_manual_title)).performClick();
        settle();
        current(main).getView().findViewById(R.id.downloadManual).performClick();
        settle();
        // The download asks for confirmation in a dialog, and its continue text is found and
        // clicked.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.global_dialog_continue)).performClick();
        settle();
        // Child 2 of the flipper is what the screen shows once the download has completed.
        assertEquals(2, ((ViewFlipper) current(main).getView().findViewById(R.id.viewFlipper)).getDisplayedChild());
        assertTrue(String.valueOf(prefs("owner-manual").getAll()), prefs("owner-manual").getBoolean("FILE_TYPE_ZIP_" + BOLT, false));
        assertTrue(prefs("omnibus").contains("LIGHTS_LAST_MODIFIED_" + BOLT));

        main.onBackPressed();
        settle();
        // Deleting the first folder named "li" below the manuals folder removes the lights section
        // from disk before the vehicle is removed.
        deleteTree(folderNamed(new File(main.getFilesDir(), "manuals"), "li"));
        main.findViewById(R.id.vehicleDescriptionView).performClick();
        settle();
        assertTrue(current(main) instanceof GarageFragment);
        GarageManageTest.menu(main, "2020 Chevrolet Bolt EV", R.string.garage_button_label_delete);
        GarageManageTest.choose(ShadowAlertDialog.getLatestAlertDialog(), 0);
        // The delete entry opens a choice dialog whose first item is picked; the confirmation that
        // follows is then accepted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(1, accounts().getAccount().vehicles().size());
        assertTrue(prefs("owner-manual").getBoolean("FILE_TYPE_ZIP_" + BOLT, false));
        assertTrue(prefs("omnibus").contains("LAST_MODIFIED_ZIP_" + BOLT));
        // The zip and cache keys survive the removal while the lights key is gone, matching the
        // folder deleted above.
        assertFalse(prefs("omnibus").contains("LIGHTS_LAST_MODIFIED_" + BOLT));
        assertTrue(prefs("omnibus").getBoolean("CACHE_VALID_" + BOLT, false));
    }

    /** The first folder of the name below the folder. */
    private static File folderNamed(File folder, String name) {
        for (File file : folder.listFiles()) {
            // Plain files are skipped, and a directory is either the match or searched in turn, so
            // the first match in depth-first order wins.
            File found = !file.isDirectory() ? null : file.getName().equals(name) ? file : folderNamed(file, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        // The null check covers plain files, whose listFiles is null; children go first because
        // File.delete fails on a directory that is not empty.
        for (int i = 0; children != null && i < children.length; i++) {
            deleteTree(children[i]);
        }
        assertTrue(file.delete());
    }

    @Test
    public void updatingAStoredManualDownloadsItAgainAndListsIt() throws Exception {
        server.state().publishInteractiveManual(StubState.VIN);
        MainActivity main = signedIn();
        main.getNavigator().navigate("dashboard/show");
        settle();
        openManual(main);
        current(main).getView().findViewById(R.id.downloadManual).performClick();
        settle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.global_dialog_continue)).performClick();
        settle();
        main.onBackPressed();
        settle();

        openManual(main);
        Dialog update = ShadowDialog.getLatestDialog();
        // Reopening a stored manual shows a dialog that offers an update, and its download entry
        // triggers the new download.
        assertTrue(texts(update.getWindow().getDecorView()).contains(main.getString(R.string.owners_manual_label_update_available)));
        find(update.getWindow().getDecorView(), main.getString(R.string.owners_manual_label_download)).performClick();
        settle();

        assertEquals(2, ((ViewFlipper) current(main).getView().findViewById(R.id.viewFlipper)).getDisplayedChild());
        // The list must hold exactly these three section titles, in this order.
        assertEquals(Arrays.asList("Keys, Doors and Windows", "Driving and Operating", main.getString(R.string.owner_manual_label_lights_indicators)),
                texts(current(main).getView().findViewById(R.id.manualListView)));
    }

    private static void openManual(MainActivity main) throws InterruptedException {
        cardNamed(main, main.getString(R.string.dashboard_owners_manual_title)).performClick();
        settle();
    }

    private static SharedPreferences prefs(String name) {
        // These are the same private preference files that the app opens by these names.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static View cardNamed(MainActivity main, String title) {
        View view = find(main.getWindow().getDecorView(), title);
        // The walk climbs from the title's TextView to its first clickable ancestor, which is the
        // card.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A signed-in account with the stand-in's Bolt EV selected and a Malibu beside it, on the dashboard. */
    private static MainActivity dashboardWithBoltAndMalibu() throws Exception {
        pickCountry("United States").finish();
        storeAccount("US");
        // A completed flow is saved for US together with the account, and a second vehicle is
        // saved before the selected one.
        accounts().saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate("US", true));
        saveVehicle("VIN-MALIBU", "P-MALIBU", "Malibu", "2019");
        // saveVehicle returns the saved vehicle, and its VIN becomes the selected one before the
        // launch.
        accounts().setSelectedVin(saveVehicle(StubState.VIN, StubState.VIN, "Bolt EV", "2020").getVin());
        MainActivity main = next(launch(new Intent()));
        settle();
        return main;
    }
}
