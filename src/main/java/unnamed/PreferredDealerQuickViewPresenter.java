/*
 * Decides whether the preferred-dealer quick view is visible, and re-runs the check for any
 * DealerEvent regardless of its type. listener must be set before the first event or refreshView
 * call.
 */
package unnamed;

import com.gm.gemini.model.Region;
import de.greenrobot.event.EventBus;

public final class PreferredDealerQuickViewPresenter {
    public final ServiceVisitBridge cardEvents;
    private final FavoriteDealers facade;
    public final EventBus eventBus;
    public QuickViewCallback listener;
    private final RegionResolver regionEntitlement;

    public interface QuickViewCallback {
        void onHide();

        void onShow();
    }

    public final void onEventMainThread(DealerEvent dealerEvent) {
        refreshView();
    }

    public final void refreshView() {
        // Unlike the card click listener, only NA counts here; for example, an EU user with
        // dealers has the quick view hidden.
        if (this.facade.hasDealers() && this.regionEntitlement.isRegion(Region.NA)) {
            this.listener.onShow();
        } else {
            this.listener.onHide();
        }
    }

    public PreferredDealerQuickViewPresenter(FavoriteDealers favoriteDealers, RegionResolver regionResolver, EventBus eventBus, ServiceVisitBridge navigationListener) {
        this.regionEntitlement = regionResolver;
        this.facade = favoriteDealers;
        this.eventBus = eventBus;
        this.cardEvents = navigationListener;
    }
}
