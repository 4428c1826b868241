/*
 * Holds the seven collaborators passed to create in final fields, so one object can be handed on
 * as the confirmation intent. It only stores them and performs no confirmation itself.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * The alerts-SDK confirmation intent: what confirming a dealer change with the alerts SDK needs,
 * held as one object for the dealer service hub.
 */
public final class SdkConfirmationIntentFactory {
    /**
     * The same SdkConfigGroup type that the login intent and the notifier keep.
     */
    final SdkConfigGroup alertSdkHelper;
    final DealerPreferences dealerPreferences;
    final AuthManager gateKeeper;
    final Executor taskRunner;
    final EventBus eventBus;
    final SetGuard eventBusRegistration;
    final AccountManager dataSource;

    /**
     * Private, so instances come only from create.
     */
    private SdkConfirmationIntentFactory(SdkConfigGroup alertSdkHelper, DealerPreferences dealerPreferences, AuthManager gateKeeper, Executor taskRunner,
            EventBus eventBus, SetGuard eventBusRegistration, AccountManager dataSource) {
        this.alertSdkHelper = alertSdkHelper;
        this.dealerPreferences = dealerPreferences;
        this.gateKeeper = gateKeeper;
        this.taskRunner = taskRunner;
        this.eventBus = eventBus;
        this.eventBusRegistration = eventBusRegistration;
        this.dataSource = dataSource;
    }

    /**
     * Passes each argument straight through in the same order. No argument is checked for null.
     */
    public static SdkConfirmationIntentFactory create(SdkConfigGroup alertSdkHelper, DealerPreferences dealerPreferences, AuthManager gateKeeper, Executor taskRunner,
            EventBus eventBus, SetGuard eventBusRegistration, AccountManager dataSource) {
        return new SdkConfirmationIntentFactory(alertSdkHelper, dealerPreferences, gateKeeper, taskRunner, eventBus, eventBusRegistration, dataSource);
    }
}
