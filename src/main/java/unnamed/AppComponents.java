/*
 * Bundle of shared app services, including the EventBus; DialogRequest carries one into
 * DialogProvider.provideDialog so providers can reach these services.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public interface AppComponents {
    AccountManager getSession();

    Navigator getVehicleStore();

    TaskFactory getAccountKey();

    AppSettings2 getAnalytics();

    AuthManager getHasher();

    IntentHelper getPreferences();

    ScrollCallbacks getSettings();

    EventBus getEventBus();

    SunsetWarningDialog getNetworkClient();
}
