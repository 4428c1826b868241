/*
 * Holds the navigator and favourite-dealer facade for the preferred-dealer list screen; that
 * screen reads them directly and sets listener to itself after injection.
 */
package unnamed;

import com.gm.gmoc.dealer.Dealer;

public final class DealerListPresenter {
    final FavoriteDealers facade;
    DealerListView listener;
    final Navigator router;

    public interface DealerListView {
        void addDealer(Dealer dealer);

        void clearDealers();
    }

    public DealerListPresenter(Navigator navigator, FavoriteDealers favoriteDealers) {
        this.router = navigator;
        this.facade = favoriteDealers;
    }
}
