/*
 * Checks the alert tray and the service recommendations. The test signs in, marks the legal terms
 * accepted and relaunches the app. It then triggers the dashboard's refresh, which fetches the
 * alerts. The tray must be the first card, and its first text must match the service-appointments
 * screen's recommendation text exactly. A second visit to that screen must show nothing, so the
 * alerts are listed only once.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AcceptanceUpdate;
import unnamed.AlertTrayView;
import unnamed.DashboardFragment;
import unnamed.R;
import unnamed.ServiceAppointmentsFragment;

/**
 * The vehicle's recall and dealer alerts, fetched by the dashboard's refresh, shown on the alert
 * tray's page and in the vehicle-service screen's recommendations block.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertTrayTest extends ServerTestBase {

    @Test
    public void refreshFillsTheTrayPageAndTheServiceScreenListsTheRecallAndDealerAlertOnce() throws Exception {
        signedIn().finish();
        // This records the legal acceptance that the relaunch needs, as `restart` does, but
        // without running the start-up services.
        accounts().saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate(accounts().getAccount().getCountryCode(), true));
        MainActivity main = next(launch(new Intent()));
        settle();
        ((DashboardFragment) current(main)).onRefresh();
        settle();
        // The tray must be the first child of the card container, not merely somewhere in it.
        View tray = ((ViewGroup) main.findViewById(R.id.container_cards)).getChildAt(0);
        assertTrue(String.valueOf(tray), tray instanceof AlertTrayView);
        assertEquals(View.VISIBLE, tray.getVisibility());
        // This is the text of one view: the block's labels, then one bulleted line per alert, with
        // lines separated by newlines.
        String recommendations = "Service recommendation infoblock multiple recommendations 2 Make an appointment"
                + "\n\u2022 Safety recall: high voltage battery software update\n\u2022 Oil life low: visit your dealer";
        assertEquals(recommendations, texts(tray.findViewById(R.id.alertViewPager)).get(0));

        main.getNavigator().navigate("service-appointments/show");
        settle();
        assertTrue(current(main) instanceof ServiceAppointmentsFragment);
        TextView content = (TextView) current(main).getView().findViewById(R.id.scheduleServiceContent);
        assertEquals(recommendations, content.getText().toString());

        main.onBackPressed();
        settle();
        main.getNavigator().navigate("service-appointments/show");
        settle();
        content = (TextView) current(main).getView().findViewById(R.id.scheduleServiceContent);
        // On the second visit the screen shows an empty text, because the recommendations were
        // already shown once.
        assertEquals("", content.getText().toString());
    }
}
