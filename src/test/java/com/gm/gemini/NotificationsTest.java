/*
 * Checks the alert preference screens, this phone's push registration and the notifications that
 * arrive from server offers and vehicle commands. Preference tests route to communication
 * preferences, tap into one alert type, flip a switch and save. enabled() then reads back the
 * value the server stored for that channel and event of the VIN. Other tests cause a server-side
 * offer or a vehicle command and inspect the notification manager's shadow for what was posted.
 * runServices() follows the steps that reach the app's services, and the local tap() calls
 * settle() after each click.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.reopen;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.runVehicleService;
import static com.gm.gemini.AppDriver.services;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.WifiTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import push.PushService;
import server.StubState;
import unnamed.IdeNotificationsFragment;
import unnamed.R;
import unnamed.TheftNotificationsActivity;
import unnamed.TheftNotificationsFragment;
import unnamed.WifiDataNotificationsFragment;

/**
 * How alerts reach the owner: the channels chosen for theft and Wi-Fi data-usage alerts and the
 * insurance-discount push switch, saved as the vehicle's notification preferences, and this phone's
 * registration for push.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends ServerTestBase {

    @Test
    public void theftAlertsByEmailCanBeTurnedOffAndLearnMoreExplainsThem() throws Exception {
        MainActivity main = signedIn();
        main.getNavigator().navigate("appinfo/showCommunicationPreferences");
        settle();
        tap(current(main).getView(), main.getString(R.string.communication_label_theft_notification));
        runServices();
        assertTrue(current(main) instanceof TheftNotificationsFragment);
        // The email row's first Switch is its toggle, which starts switched on.
        Switch email = (Switch) views(current(main).getView().findViewById(R.id.email_address), Switch.class).get(0);
        assertTrue(email.isChecked());

        email.setChecked(false);
        current(main).getView().findViewById(R.id.header_save_button).performClick();
        runServices();

        // The saved value is checked on the server rather than on the screen.
        assertFalse(enabled("Email", "Theft Alert"));
        // The theft screen is routed to again so its Learn more link can be tapped.
        main.getNavigator().navigate("appinfo/showTheftNotifications");
        runServices();
        tap(current(main).getView(), main.getString(R.string.communication_label_learn_more));
        assertTrue(current(main) instanceof TheftNotificationsActivity);
        WebView page = (WebView) views(current(main).getView(), WebView.class).get(0);
        // The explanation is loaded as HTML data with a base URL, so the recorded data must
        // contain its heading.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>Theft Alarm Notifications</h3>"));
    }

    @Test
    public void dataUsageAlertsBySmsAreSaved() throws Exception {
        MainActivity main = signedIn();
        main.getNavigator().navigate("appinfo/showCommunicationPreferences");
        settle();
        tap(current(main).getView(), main.getString(R.string.communication_label_data));
        runServices();
        assertTrue(current(main) instanceof WifiDataNotificationsFragment);
        Switch sms = (Switch) views(current(main).getView().findViewById(R.id.sms_preference), Switch.class).get(0);
        assertFalse(sms.isChecked());

        sms.setChecked(true);
        current(main).getView().findViewById(R.id.header_save_button).performClick();
        runServices();

        assertTrue(enabled("SMS", "Data Usage Alert"));
    }

    @Test
    public void insuranceDiscountPushIsTurnedOnAndWithSystemNotificationsOffTheSettingsOpen() throws Exception {
        MainActivity main = signedIn();
        main.getNavigator().navigate("appinfo/showCommunicationPreferences");
        settle();
        tap(current(main).getView(), main.getString(R.string.communication_label_ide_notifications));
        runServices();
        assertTrue(current(main) instanceof IdeNotificationsFragment);
        CompoundButton push = (CompoundButton) current(main).getView().findViewById(R.id.ev_notification_switch);
        // The push switch starts off for this vehicle.
        assertFalse(push.isChecked());

        push.setPressed(true);
        push.performClick();
        current(main).getView().findViewById(R.id.header_save_button).performClick();
        runServices();
        // After saving, the server must have UBI enabled on the Mobile Push channel.
        assertTrue(enabled("Mobile Push", "UBI"));

        main.getNavigator().navigate("appinfo/showIdeNotifications");
        runServices();
        // System notifications are turned off only after the screen reopens, so the switch starts
        // from the saved on state.
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        push = (CompoundButton) current(main).getView().findViewById(R.id.ev_notification_switch);
        push.setPressed(true);
        push.performClick();
        // The first click turns the switch off and the second turns it back on. With system
        // notifications off, that second click is expected to raise the dialog whose positive
        // button is pressed next.
        push.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings;
        // Drains the started activities until the app notification settings intent. If the queue
        // empties first, assertNotNull fails.
        do {
            settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(settings);
        } while (!"android.settings.APP_NOTIFICATION_SETTINGS".equals(settings.getAction()));
        // After the settings open, the switch must be left off.
        assertFalse(push.isChecked());
    }

    @Test
    public void signingInRegistersThePhonesPushTokenForTheUser() throws Exception {
        signedIn();

        String token = PushService.token(RuntimeEnvironment.getApplication());
        String user = services().getDataSource().getCurrentAccount().getUsername();
        // The server and the app's auth vault are both checked for the pair of the signed-in
        // username and this phone's push token.
        assertFalse(server.state().registerPush(user, token));
        assertTrue(services().getAuthVault().hasPair(user, token));
    }

    @Test
    public void anInsuranceDiscountOfferArrivesAsANotificationThatOpensSmartDriverForTheVehicle() throws Exception {
        MainActivity main = signedIn();

        // The offer is posted on the server after sign-in, and settle() lets it arrive as a
        // notification.
        server.state().offerInsuranceDiscount(StubState.VIN);
        settle();

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification offer = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(main.getString(R.string.smart_driver_enrollment_screen_insurance_title),
                offer.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification's pending intent opens a smart-driver link that carries the vehicle's
        // VIN as a query parameter.
        Uri link = shadowOf(offer.contentIntent).getSavedIntent().getData();
        assertEquals("smart-driver", link.getHost());
        assertEquals(StubState.VIN, link.getQueryParameter("vin"));
    }

    @Test
    public void aDestinationSentWhileTheAppIsInTheBackgroundEndsInANotification() throws Exception {
        MainActivity main = signedIn();
        // Pausing and stopping the activity puts the app in the background before the command
        // runs.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);

        services().vehicleServiceHelper().sendCommand(MyGMVehicleService.Action.SEND_NAV_ROUTE);
        runVehicleService();

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // In the background, the success message arrives as a notification rather than on screen.
        assertEquals(main.getString(R.string.navigation_dialog_send_success),
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The activity is reopened so the test leaves it running.
        reopen(main);
    }

    /**
     * Walks the stored preferences channel by channel, then event by event, and returns the first
     * match's enabled flag. It also returns false when the channel or event is missing, so false
     * does not tell a disabled alert from an absent one.
     */
    private boolean enabled(String channelName, String alert) {
        JsonObject preferences = server.state().notificationPreferences(StubState.VIN).getAsJsonObject("notificationPreferences");
        for (JsonElement channel : preferences.getAsJsonObject("channels").getAsJsonArray("channel")) {
            if (channelName.equals(channel.getAsJsonObject().get("name").getAsString())) {
                for (JsonElement event : channel.getAsJsonObject().getAsJsonObject("events").getAsJsonArray("event")) {
                    if (alert.equals(event.getAsJsonObject().get("name").getAsString())) {
                        return event.getAsJsonObject().get("enabled").getAsBoolean();
                    }
                }
            }
        }
        return false;
    }

    private static void tap(View view, String text) throws InterruptedException {
        View found = find(view, text);
        // The text is the assertion message, so a failure names the label that was not found.
        assertNotNull(text, found);
        found.performClick();
        settle();
    }
}
