/*
 * Keeps the dashboard card's dealer label in step with the favourite-dealer store. Dealer-change
 * and refresh events from the event bus trigger updateDealer, which picks one dealer and pushes
 * its name, or an empty state, to the view. The view field must be set before the first event
 * arrives, because updateDealer uses it directly.
 */
package unnamed;

import com.gm.gmoc.dealer.Dealer;
import de.greenrobot.event.EventBus;

public final class DealerCardPresenter {
    public final EventBus eventBus;
    private final FavoriteDealers dealerFacade;
    public DealerCardView view;

    public interface DealerCardView {
        void showDealerName(String dealerName);

        void showEmpty();
    }

    public DealerCardPresenter(FavoriteDealers favoriteDealers, EventBus eventBus) {
        this.eventBus = eventBus;
        this.dealerFacade = favoriteDealers;
    }

    public final void onEventMainThread(DealerEvent dealerEvent) {
        // Only these five event types cause a refresh; any other type leaves the card as it is.
        int type = dealerEvent.type;
        if (type == DealerEventType.DEALERS_LOADED
                || type == DealerEventType.DEALER_ADDED
                || type == DealerEventType.DEALER_REMOVED
                || type == DealerEventType.FAVORITE_SALES_CHANGED
                || type == DealerEventType.FAVORITE_SERVICE_CHANGED) {
            updateDealer();
        }
    }

    public final void onEventMainThread(DealerRefresh.Event refreshEvent) {
        // A null refresh event is ignored.
        if (refreshEvent != null) {
            updateDealer();
        }
    }

    // Prefers the favourite service dealer, then the favourite sales dealer, then the first dealer
    public final void updateDealer() {
        // With no dealers the card shows its empty state. Otherwise only index 0 of the chosen
        // list is shown, so when there are several favourites the others never appear on the card.
        if (!this.dealerFacade.hasDealers()) {
            this.view.showEmpty();
        } else if (this.dealerFacade.hasFavoriteService()) {
            showDealer((Dealer) this.dealerFacade.getFavoriteService().get(0));
        } else if (this.dealerFacade.hasFavoriteSales()) {
            showDealer((Dealer) this.dealerFacade.getFavoriteSales().get(0));
        } else {
            showDealer((Dealer) this.dealerFacade.getDealers().get(0));
        }
    }

    private void showDealer(Dealer dealer) {
        // A null dealer leaves the current label unchanged rather than switching to the empty
        // state.
        if (dealer != null) {
            this.view.showDealerName(dealer.dealerName);
        }
    }
}
