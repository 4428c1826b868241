/*
 * Holds the router, the tracker and the offer info that AysCardPlugin.createView assigns for the
 * quick view.
 */
package unnamed;

public final class AysCardQuickViewPresenter
{
    public OfferCard.OfferInfo offerInfo;
    public Navigator router;
    public OfferTracker offerTracker;

    public AysCardQuickViewPresenter(Navigator router, OfferTracker offerTracker)
    {
        this.router = router;
        this.offerTracker = offerTracker;
    }
}
