/*
 * Holds state for the offer card view. AysCardPlugin writes the offer id and featured flag, drives
 * the screen through the View interface, and uses the tracker to post impression events.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class AysCardViewPresenter
{

    public String offerId;
    public boolean featured;
    /**
     * Must be set before createView runs, because the plugin calls it without a null check.
     */
    public View view;
    public EventBus eventBus;
    public final Navigator router;
    public final AysAlertCardCondition offersRepository;
    public SmartAlertController smartAlertController;
    public final OfferTracker offerTracker;

    public AysCardViewPresenter(EventBus eventBus, Navigator router, AysAlertCardCondition offersRepository, SmartAlertController smartAlertController, OfferTracker offerTracker)
    {
        this.eventBus = eventBus;
        this.router = router;
        this.offersRepository = offersRepository;
        this.smartAlertController = smartAlertController;
        this.offerTracker = offerTracker;

    }

    /**
     * Calls the plugin makes to fill in the card.
     */
    public interface View
    {
        void hideFeaturedBadge();

        void showFeaturedBadge();

        void setMerchantIcon(String merchantIcon);

        void setMerchantName(String merchantName);

        void setOfferText(String offerText);
    }
}
