package unnamed;


import de.greenrobot.event.EventBus;

/**
 * Leads an account through the enrollment terms. load() looks the account up on the task runner
 * and answers with AccountEvents.EnrollSuccess or EnrollFailure; show(), navigate() and showTerms()
 * post a ShowTerms event for the terms screen.
 */
public final class TermsNavigator {

    private final AccountManager accountManager;
    private final DealerPreferences dealerPreferences;
    private final AuthManager authManager;
    private final EventBus eventBus;
    private final TermsCallbacks callbacks;
    private final SdkConfigGroup sdkConfig;
    private final Executor taskRunner;
    private final OnStarSubscribedCondition subscribedCondition;
    private int timesShown;

    public TermsNavigator(AccountManager accountManager, DealerPreferences dealerPreferences, AuthManager authManager, EventBus eventBus, TermsCallbacks callbacks, SdkConfigGroup sdkConfig, Executor taskRunner, OnStarSubscribedCondition subscribedCondition) {
        this.accountManager = accountManager;
        this.dealerPreferences = dealerPreferences;
        this.authManager = authManager;
        this.eventBus = eventBus;
        this.callbacks = callbacks;
        this.sdkConfig = sdkConfig;
        this.taskRunner = taskRunner;
        this.subscribedCondition = subscribedCondition;
    }

    public final void load() {
        this.taskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (accountManager.getAccount() != null) {
                    eventBus.post(new AccountEvents.EnrollSuccess());
                } else {
                    eventBus.post(new AccountEvents.EnrollFailure());
                }
            }
        });
    }

    public final void show() {
        showTerms();
    }

    public final void navigate() {
        showTerms();
    }

    public final void showTerms() {
        this.eventBus.post(new ShowTerms());
    }

    public final void trackShown() {
        this.timesShown++;
    }

    /**
     * Asks the terms screen to open.
     */
    public static final class ShowTerms {
    }
}
