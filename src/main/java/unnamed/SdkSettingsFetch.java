/*
 * Stores in final fields the eight collaborators the alerts-SDK settings requests need. The
 * constructor only assigns them.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Fetches the account's settings from the alerts SDK; holds what the requests are built from.
 */
public final class SdkSettingsFetch {
    final AuthManager gateKeeper;
    final AccountManager dataSource;
    final SdkConfigGroup alertSdkHelper;
    final DealerPreferences dealerPreferences;
    /**
     * Unlike the request and response handlers, it keeps a region resolver. In the constructor it
     * comes between the dealer preferences and the task runner.
     */
    final RegionResolver regionEntitlement;
    final Executor taskRunner;
    final EventBus eventBus;
    final SetGuard eventBusRegistration;

    /**
     * Each argument is stored as given, with no null check.
     */
    public SdkSettingsFetch(AuthManager gateKeeper, AccountManager dataSource, SdkConfigGroup alertSdkHelper,
            DealerPreferences dealerPreferences, RegionResolver regionEntitlement, Executor taskRunner, EventBus eventBus,
            SetGuard eventBusRegistration) {
        this.gateKeeper = gateKeeper;
        this.dataSource = dataSource;
        this.alertSdkHelper = alertSdkHelper;
        this.dealerPreferences = dealerPreferences;
        this.regionEntitlement = regionEntitlement;
        this.taskRunner = taskRunner;
        this.eventBus = eventBus;
        this.eventBusRegistration = eventBusRegistration;
    }
}
