/*
 * A plain holder built once with four one-method operations. Three are read through getters, and
 * the callback handler through its public field.
 */
package unnamed;

import com.gm.gmoc.dealer.Dealer;
import com.gm.gmoc.dealer.PreferredDealerCallback;

/**
 * The dealer service parts available to the account: each part is null when the dealer SDK does
 * not offer it, and callers skip the action then.
 */
public final class DealerServiceHub {

    /**
     * Receives a PreferredDealerCallback to register with the dealer service.
     */
    public interface CallbackHandler {
        void registerCallback(PreferredDealerCallback callback);
    }

    public interface PreferredDealerUpdater {
        void setPreferredDealer(Dealer dealer);
    }

    public interface FavoriteTransferrer {
        /**
         * Takes both the old and the new preferred dealer, so callers must know the current one
         * before switching.
         */
        void transferFavorite(Dealer oldPreferredDealer, Dealer newPreferredDealer);
    }

    public interface EventReporter {
        /**
         * The two booleans mark whether the event concerns the sales dealer, the service dealer or
         * both.
         */
        void reportEvent(String reportEventType, boolean isSalesDealerEvent, boolean isServiceDealerEvent);
    }

    /**
     * Public and final, unlike the other three, which are read through getters.
     */
    public final CallbackHandler callbackHandler;
    private final PreferredDealerUpdater preferredDealerUpdater;
    private final FavoriteTransferrer favoriteTransferrer;
    private final EventReporter eventReporter;

    public DealerServiceHub(CallbackHandler callbackHandler, PreferredDealerUpdater preferredDealerUpdater, FavoriteTransferrer favoriteTransferrer, EventReporter eventReporter) {
        this.callbackHandler = callbackHandler;
        this.preferredDealerUpdater = preferredDealerUpdater;
        this.favoriteTransferrer = favoriteTransferrer;
        this.eventReporter = eventReporter;
    }

    public PreferredDealerUpdater getPreferredDealerUpdater() {
        return preferredDealerUpdater;
    }

    public FavoriteTransferrer getFavoriteTransferrer() {
        return favoriteTransferrer;
    }

    public EventReporter getEventReporter() {
        return eventReporter;
    }
}
