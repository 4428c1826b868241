/*
 * Subscribes the selected vehicle to the UBI event on the Mobile Push channel when the user is
 * entitled and opted in and hasIdeNotificationOptInCall is false. The built NotificationSettings
 * is kept in subscription, which also acts as an in-flight marker: execute does nothing while it
 * is set. EventBus handlers finish the exchange. A settings update saves it as the account's
 * preferences, while a failure or a state change clears it so the next execute can try again, and
 * a vehicle switch runs execute again.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.Vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChannelSubscriptionCommand extends BaseSyncTask implements StateListener {
    public NotificationSettings subscription;
    private final EnrollWaitNavigator context;
    public final DemoMode featureFlags;
    public final AccountManager userSession;
    public final SetGuard analytics;
    private final SmrtDvrUbiEntitledCondition accessControl;

    public ChannelSubscriptionCommand(EnrollWaitNavigator enrollWaitNavigator, DemoMode demoMode, AccountManager accountManager, SetGuard guard, SmrtDvrUbiEntitledCondition smrtDvrUbiEntitledCondition) {
        this.context = enrollWaitNavigator;
        this.featureFlags = demoMode;
        this.userSession = accountManager;
        this.analytics = guard;
        this.accessControl = smrtDvrUbiEntitledCondition;
    }

    @Override
    public final void execute() {
        if (this.subscription == null) {
            SmrtDvrUbiEntitledCondition smrtDvrUbiEntitledCondition = this.accessControl;
            // All three checks must pass: the entitlement condition, no earlier opt-in call, and
            // an opted-in status.
            if (smrtDvrUbiEntitledCondition.isMet() && !this.userSession.hasIdeNotificationOptInCall() && SmrtDvrUbiEntitledCondition.isOptedIn(smrtDvrUbiEntitledCondition.getSmrtDvrUbiStatus())) {
                subscribe();
            }
        }
    }

    public final void subscribe() {
        Vehicle vehicle = this.userSession.getSelectedVehicle();
        // With no selected vehicle nothing is built and subscription stays null.
        if (vehicle != null) {
            // Mobile push channel with the UBI event enabled
            NotificationSettings notificationSettings = new NotificationSettings();
            notificationSettings.vin = vehicle.getVinProtected();
            // Channels, Channel, Events and Event are inner classes, so each one needs an
            // enclosing NotificationSettings instance, and a fresh one is made each time.
            notificationSettings.channels = new NotificationSettings().new Channels();
            NotificationSettings.Channels channels = notificationSettings.channels;
            NotificationSettings.Channel channel = new NotificationSettings().new Channel();
            channel.name = "Mobile Push";
            channel.events = new NotificationSettings().new Events();
            channel.events.event = new ArrayList<>();
            List<NotificationSettings.Event> events = channel.events.event;
            NotificationSettings.Event event = new NotificationSettings().new Event();
            event.name = "UBI";
            event.enabled = true;
            events.add(event);
            channels.channel = Collections.singletonList(channel);
            // Set before the save so the update handler has settings to store as preferences.
            this.subscription = notificationSettings;
            this.context.saveNotificationSettings(this.subscription, true);
        }
    }

    public final void onEventMainThread(AccountEvents.NotificationSettingsUpdated event) {
        this.analytics.discard(event);
        this.userSession.resetNotificationSettings();
        AccountKey accountKey = this.userSession.getAccountKey();
        // Preferences are saved only when this command built the settings and the account has a
        // key.
        if (this.subscription != null && accountKey != null) {
            this.userSession.saveNotificationPreferences(accountKey, this.subscription);
        }
    }

    public final void onEventMainThread(VehicleSwitchedEvent event) {
        execute();
    }

    public final void onEventMainThread(AccountEvents.NotificationSettingsFailed event) {
        // Clearing subscription lets the next execute build and send the settings again.
        this.subscription = null;
    }

    @Override
    public final void onStateChanged() {
        this.subscription = null;
    }
}
