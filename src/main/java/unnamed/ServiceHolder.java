/*
 * Groups the recommendations factory, EventBus, AccountManager and dealer preferences in public
 * mutable fields. ServiceHolder$1 reads eventBus each time it posts, so replacing that field
 * changes where later results go.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class ServiceHolder {
    public RecommendationsServiceFactory recommendationsServiceFactory;
    public EventBus eventBus;
    public AccountManager accountManager;
    public DealerPreferences dealerPreferences;

    public ServiceHolder(RecommendationsServiceFactory recommendationsServiceFactory, EventBus eventBus, AccountManager accountManager, DealerPreferences dealerPreferences) {
        this.recommendationsServiceFactory = recommendationsServiceFactory;
        this.eventBus = eventBus;
        this.accountManager = accountManager;
        this.dealerPreferences = dealerPreferences;
    }
}
