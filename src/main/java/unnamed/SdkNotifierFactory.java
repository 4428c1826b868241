/*
 * Gathers the ten collaborators a dealer-change report needs into one immutable holder built
 * through create. The fields are only stored here. Beside the services the two intent holders
 * keep, it holds the confirmation and login intents as plain Objects.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * The alerts-SDK notifier: reports dealer changes to the alerts SDK, signing in or confirming
 * through the given intents first.
 */
public final class SdkNotifierFactory {
    final SdkConfigGroup alertSdkHelper;
    final DealerPreferences dealerPreferences;
    final AuthManager gateKeeper;
    final Executor taskRunner;
    /**
     * Typed as Object, so the compiler does not check what is passed. SdkFeatureFactory.create
     * also takes its intents as Object.
     */
    final Object confirmationIntent;
    final Object loginIntent;
    final SdkSettingsFetch settingsFetch;
    final EventBus eventBus;
    final SetGuard eventBusRegistration;
    final AccountManager dataSource;

    private SdkNotifierFactory(SdkConfigGroup alertSdkHelper, DealerPreferences dealerPreferences, AuthManager gateKeeper, Executor taskRunner,
            Object confirmationIntent, Object loginIntent, SdkSettingsFetch settingsFetch, EventBus eventBus, SetGuard eventBusRegistration,
            AccountManager dataSource) {
        this.alertSdkHelper = alertSdkHelper;
        this.dealerPreferences = dealerPreferences;
        this.gateKeeper = gateKeeper;
        this.taskRunner = taskRunner;
        this.confirmationIntent = confirmationIntent;
        this.loginIntent = loginIntent;
        this.settingsFetch = settingsFetch;
        this.eventBus = eventBus;
        this.eventBusRegistration = eventBusRegistration;
        this.dataSource = dataSource;
    }

    public static SdkNotifierFactory create(SdkConfigGroup alertSdkHelper, DealerPreferences dealerPreferences, AuthManager gateKeeper, Executor taskRunner,
            Object confirmationIntent, Object loginIntent, SdkSettingsFetch settingsFetch, EventBus eventBus, SetGuard eventBusRegistration,
            AccountManager dataSource) {
        // Arguments go through in declaration order. The two Object parameters sit next to each
        // other, so swapping the confirmation and login intents would still compile.
        return new SdkNotifierFactory(alertSdkHelper, dealerPreferences, gateKeeper, taskRunner, confirmationIntent, loginIntent, settingsFetch,
                eventBus, eventBusRegistration, dataSource);
    }
}
