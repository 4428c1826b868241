/*
 * Keeps in final fields the eight collaborators that the alerts SDK's answers are read with. The
 * constructor stores them and handles no answer itself.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Handles the alerts SDK's answers to the account's requests; holds what they are read with.
 */
public final class SdkResponseHandler {
    final AuthManager gateKeeper;
    final AccountManager dataSource;
    final SdkConfigGroup alertSdkHelper;
    final DealerPreferences dealerPreferences;
    final Executor taskRunner;
    final SdkSettingsFetch settingsFetch;
    final EventBus eventBus;
    final SetGuard eventBusRegistration;

    /**
     * Same parameter list and order as SdkRequestHandler, so both can be built from the same set
     * of objects.
     */
    public SdkResponseHandler(AuthManager gateKeeper, AccountManager dataSource, SdkConfigGroup alertSdkHelper,
            DealerPreferences dealerPreferences, Executor taskRunner, SdkSettingsFetch settingsFetch, EventBus eventBus,
            SetGuard eventBusRegistration) {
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
