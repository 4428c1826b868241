/*
 * Checks a signed-in owner in Germany whose dealer is already the sales favourite. After that
 * dealer is also made the service favourite and a dialog is confirmed, both the dealer block's
 * texts and the preferred dealers stored on the stub server must change. A dialer is installed
 * before each test, and map views use DealerTest's shadow through the Config annotation.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.click;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.installDialer;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedInInGermany;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubState;
import unnamed.PreferredDealerInfoBlock;
import unnamed.R;

/** The owner in Germany, an owner-center owner, makes a preferred dealer the favourite for service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DealerTest.ShadowMapView.class)
public class FavouriteDealerTest extends ServerTestBase {

    @Before
    public void dialer() {
        installDialer();
    }

    @Test
    public void salesFavouriteBecomesTheServiceFavouriteTooOnceConfirmed() throws Exception {
        MainActivity main = signedInInGermany();
        click(main.findViewById(R.id.container_cards), "Dashboard preferred dealer");
        settle();
        // The dealer's name is a text deep inside its block, so the loop below walks up the
        // parents until it reaches the PreferredDealerInfoBlock.
        View spree = find(current(main).getView(), "Autohaus Spree");
        // The block must be an ancestor of the name, because above the root getParent no longer
        // returns a View and the cast throws.
        while (!(spree instanceof PreferredDealerInfoBlock)) {
            spree = (View) spree.getParent();
        }
        // No sales button in the block shows that this dealer already starts as the sales
        // favourite.
        assertFalse(texts(spree).contains("Make favorite sales"));

        click(spree, "Make favorite service");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(texts(spree).toString(), texts(spree).contains("Preferred sales and service"));
        assertFalse(texts(spree).contains("Make favorite service"));
        JsonArray stored = server.state().preferredDealers(StubState.EU_VIN);
        // Every stored dealer is checked: only the one with id PD-3 may be the service favourite,
        // so any earlier service favourite must have been cleared.
        for (JsonElement dealer : stored) {
            boolean isSpree = "PD-3".equals(dealer.getAsJsonObject().get("preferredDealerId").getAsString());
            assertEquals(isSpree, dealer.getAsJsonObject().get("favoriteServiceDealer").getAsBoolean());
        }
    }
}
