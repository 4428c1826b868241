/*
 * Holds in final fields the eight collaborators that the account's alerts-SDK requests are built
 * from. The public constructor only stores them and sends nothing.
 */
package unnamed;


import de.greenrobot.event.EventBus;

/**
 * Sends the account's requests to the alerts SDK; holds what they are built from.
 */
public final class SdkRequestHandler {
    final AuthManager gateKeeper;
    final AccountManager dataSource;
    final SdkConfigGroup alertSdkHelper;
    final DealerPreferences dealerPreferences;
    final Executor taskRunner;
    final SdkSettingsFetch settingsFetch;
    final EventBus eventBus;
    final SetGuard eventBusRegistration;

    /**
     * Takes the same eight types in the same order as SdkLoginIntentFactory.create, but is built
     * directly instead of through a factory method.
     */
    public SdkRequestHandler(AuthManager gateKeeper, AccountManager dataSource, SdkConfigGroup alertSdkHelper, DealerPreferences dealerPreferences,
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
}
