package com.gm.gemini;

import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** App links into a signed-in app: a registered link id goes through the gates; an unknown one is an invalid link. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest extends ServerTestBase.DemoModeOff {

    @Test
    public void registeredLinkReachesTheGatesAndAnUnknownLinkShowsAnError() throws Exception {
        signedIn().finish();
        open("gemini://wifi").finish();
        assertNotEquals("Invalid url", shownMessage());

        open("gemini://nowhere/show");
        assertEquals("Invalid url", shownMessage());
    }

    private static MainActivity open(String link) throws InterruptedException {
        MainActivity main = next(launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        settle();
        return main;
    }

    private static String shownMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
