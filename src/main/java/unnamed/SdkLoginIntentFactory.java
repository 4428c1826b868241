/*
 * Bundles the eight collaborators a sign-in needs into one immutable holder built through create.
 * It only carries them and performs no sign-in. It keeps the same services as the confirmation
 * holder plus the settings fetch.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * The alerts-SDK login intent: what a sign-in to the alerts SDK needs, held as one object for the
 * dealer service hub.
 */
public final class SdkLoginIntentFactory {
    final AuthManager gateKeeper;
    final AccountManager dataSource;
    final SdkConfigGroup alertSdkHelper;
    final DealerPreferences dealerPreferences;
    final Executor taskRunner;
    final SdkSettingsFetch settingsFetch;
    final EventBus eventBus;
    final SetGuard eventBusRegistration;

    /**
     * Private, so create is the only way to build one.
     */
    private SdkLoginIntentFactory(AuthManager gateKeeper, AccountManager dataSource, SdkConfigGroup alertSdkHelper, DealerPreferences dealerPreferences,
            Executor taskRunner, SdkSettingsFetch settingsFetch, EventBus eventBus, SetGuard eventBusRegistration) {
        this.gateKeeper = gateKeeper;
        this.dataSource = dataSource;
        this.alertSdkHelper = alertSdkHelper;
        this.dealerPreferences = dealerPreferences;
        this.taskRunner = taskRunner;
        this.settingsFetch = settingsFetch;
        this.eventBus = eventBus;
        this.eventBusRegistration = eventBusRegistration;
    }

    /**
     * The argument order differs from the confirmation holder's create, with the auth manager and
     * account manager first. Callers must match parameters by type and name, not by position.
     */
    public static SdkLoginIntentFactory create(AuthManager gateKeeper, AccountManager dataSource, SdkConfigGroup alertSdkHelper, DealerPreferences dealerPreferences,
            Executor taskRunner, SdkSettingsFetch settingsFetch, EventBus eventBus, SetGuard eventBusRegistration) {
        return new SdkLoginIntentFactory(gateKeeper, dataSource, alertSdkHelper, dealerPreferences, taskRunner, settingsFetch, eventBus, eventBusRegistration);
    }
}
