package com.gm.gemini;

import static com.gm.gemini.AppDriver.click;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.installDialer;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.gm.gemini.model.Region;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubState;
import unnamed.DebugApplication;
import unnamed.DemoConfig;
import unnamed.DemoMode;
import unnamed.LoginSource;
import unnamed.PreferredDealerInfoBlock;
import unnamed.R;

/** An owner-center owner in Europe makes a preferred dealer the favourite for service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FavouriteDealerTest.EuropeanApplication.class, shadows = DealerTest.ShadowMapView.class)
public class FavouriteDealerTest extends ServerTestBase {

    @Before
    public void dialer() {
        installDialer();
    }

    @Test
    public void salesFavouriteBecomesTheServiceFavouriteTooOnceConfirmed() throws Exception {
        MainActivity main = DealerTest.dealersDashboard();
        DemoMode.getInstance().setState(new DemoConfig(StubState.ACCOUNT_NO, LoginSource.onstar, LoginSource.OwnerCenter));
        click(main.findViewById(R.id.container_cards), "Northland Buick GMC");
        View riverside = find(current(main).getView(), "Riverside Chevrolet");
        while (!(riverside instanceof PreferredDealerInfoBlock)) {
            riverside = (View) riverside.getParent();
        }
        assertFalse(texts(riverside).contains("Make favorite sales"));

        click(riverside, "Make favorite service");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(texts(riverside).toString(), texts(riverside).contains("Preferred sales and service"));
        assertFalse(texts(riverside).contains("Make favorite service"));
        JsonArray stored = server.state().preferredDealers(StubState.VIN);
        for (JsonElement dealer : stored) {
            boolean isRiverside = "PD-1".equals(dealer.getAsJsonObject().get("preferredDealerId").getAsString());
            assertEquals(isRiverside, dealer.getAsJsonObject().get("favoriteServiceDealer").getAsBoolean());
        }
    }

    /** The app built for Europe. */
    public static class EuropeanApplication extends DebugApplication {
        @Override
        public Region getRegion() {
            return Region.EU;
        }
    }
}
