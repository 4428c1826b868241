/*
 * Drives the rewards screen: refresh and submitRequest hand work to RewardsRequestRunnable on the
 * executor, which reads this presenter's package fields to fetch a token, call the loyalty service
 * and post results on the EventBus. Getters read cached values back from the RewardsStore. The
 * request field must be set before submitting "enroll", since the runnable sends it as the
 * enrollment body.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gmoc.my_rewards.model.LoyaltyMemberRequest;
import de.greenrobot.event.EventBus;

public final class MyRewardsPresenter {

    public final RewardsStore store;
    public final EventBus eventBus;
    final AuthManager credentialStore;
    final LoyaltyClientFactory loyaltyClient;
    DealerPreferences identityProvider;
    public LoyaltyMemberRequest request;
    private final AccountManager session;
    private final Executor executor;

    public MyRewardsPresenter(AuthManager authProbeCredentialStore,
                              AccountManager sessionRegistry,
                              LoyaltyClientFactory clientFactory,
                              EventBus eventBus,
                              Executor executor,
                              DealerPreferences preferences,
                              RewardsStore rewardsStore) {

        loyaltyClient = clientFactory;
        credentialStore = authProbeCredentialStore;
        session = sessionRegistry;
        this.eventBus = eventBus;
        this.executor = executor;
        identityProvider = preferences;
        store = rewardsStore;
    }

    /**
     * Posts the refresh event synchronously before the fetch is queued, so subscribers see it
     * before any result of this fetch.
     */
    public final void refresh() {
        eventBus.post(new RefreshEvent());
        submitRequest("information");
    }

    /**
     * Returns an empty string when there is no account key; the runnable treats empty as unable to
     * fetch and posts a MessageEvent.
     */
    public final String getHashedAccountKey() {
        String hash = "";
        if (session.getAccountKey() != null) {
            hash = credentialStore.getUserId(session.getAccountKey());
        }
        return hash;
    }

    public final String getPoints() {
        return store.getField(RewardsStore.RewardsField.POINTS);
    }

    public final String getStatus() {
        return StringUtils3.nullToEmpty(store.getField(RewardsStore.RewardsField.STATUS));
    }

    /**
     * Case-insensitive; a missing status reads as empty and so counts as inactive.
     */
    public final boolean isActive() {
        return getStatus().equalsIgnoreCase("active");
    }

    public final void submitRequest(String action) {
        // The account is read now, on the caller's thread, not when the runnable runs.
        final Account account = session.getAccount();
        executor.execute(new RewardsRequestRunnable(this, account, action));
    }
}
