/*
 * Shows an offer alert as a dashboard card. onCreated builds the injector component, stores it in
 * a static field where the views can fetch it, and fills this plugin's fields. shouldShow and
 * createView then read the current alert from the smart alert controller. createView inflates the
 * container, passes the offer details to the card view's presenter, posts an impression tracking
 * event and gives the offer info to the quick view presenter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.core_plugins.ays_alert.AysCardQuickView;
import com.gm.gemini.core_plugins.ays_alert.AysCardView;
import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import com.gm.onstar.remote.offers.sdk.api.model.Tracking;
import dagger.internal.Preconditions;

public final class AysCardPlugin extends CardPlugin
{
    LayoutInflater layoutInflater;
    QuickViewCallbacks quickViewController;
    AysAlertCardCondition offersRepository;
    SmartAlertController smartAlertController;

    public static String pluginId = "plugin_ays_alert";
    /**
     * Shared by all instances. It is null until an onCreated runs, and each later onCreated
     * replaces it.
     */
    private static AysComponentInjector sComponent;

    /**
     * Returns null before any onCreated has run.
     */
    public static AysComponentInjector getComponent()
    {
        return sComponent;
    }

    @Override
    public final String getId()
    {
        return super.getId();
    }

    @Override
    public final boolean shouldShow()
    {
        AlertCard alert = smartAlertController.getAlert();

        // The null check comes first, so isMet is not called when there is no alert.
        return alert != null && offersRepository.isMet() && (alert instanceof OfferCard);
    }

    @Override
    public final View createView()
    {
        // Inflated without a parent, so whoever receives the returned view must attach it.
        QuickViewContainerLayout quickViewContainer = (QuickViewContainerLayout) layoutInflater.inflate(R.layout.plugin_ays_card_container, null, false);

        quickViewContainer.setDragEnabled(false);

        quickViewContainer.setQuickViewController(quickViewController);

        // The alert is fetched again here rather than reused from shouldShow.
        AlertCard alert = smartAlertController.getAlert();

        if (alert != null && alert instanceof OfferCard)
        {
            OfferCard offerCard = (OfferCard) alert;
            // Assumes the card view inside the container already has its presenter.
            AysCardViewPresenter presenter = ((AysCardView) quickViewContainer.findViewById(R.id.dashboardCardView)).getAysCardViewPresenter();

            if (offerCard != null)
            {
                OfferCard.OfferInfo offer = offerCard.offerInfo;
                if (offer != null)
                {
                    presenter.offerId = offer.offerId;
                    presenter.featured = offer.featured;

                    // Empty fields are skipped, which leaves whatever the view already shows.
                    if (!StringUtil.isEmpty(offer.merchantName))
                    {
                        presenter.view.setMerchantName(offer.merchantName);
                    }

                    if (!StringUtil.isEmpty(offer.merchantIcon))
                    {
                        presenter.view.setMerchantIcon(offer.merchantIcon);
                    }

                    if (!StringUtil.isEmpty(offer.offerText))
                    {
                        presenter.view.setOfferText(offer.offerText);
                    }

                    // Only shows the badge. A non-featured offer does not call hideFeaturedBadge
                    // here.
                    if (presenter.featured)
                    {
                        presenter.view.showFeaturedBadge();
                    }

                    OfferTracker offerTracker = presenter.offerTracker;
                    String offerId = presenter.offerId;
                    // For a featured offer this builds action "impression" with item type
                    // "featured_offer". postSticky keeps the last event for subscribers that
                    // register later.
                    Tracking tracking = offerTracker.buildTracking("impression", OfferTracker.getItemType(presenter.featured), offerId);
                    offerTracker.eventBus.postSticky(tracking);
                }

            }

            AysCardQuickView quickView = (AysCardQuickView) quickViewContainer.findViewById(R.id.quickView);
            AysCardQuickViewPresenter quickViewPresenter = quickView.getPresenter();

            // Assigned even when offerInfo is null.
            quickViewPresenter.offerInfo = offerCard.offerInfo;
        }

        return quickViewContainer;
    }

    @Override
    public final int getSortOrder()
    {
        return 30;
    }

    @Override
    public final void onCreated(VehicleComponent2 appComponent)
    {
        super.onCreated(appComponent);
        AysAlertComponent.AysAlertComponentBuilder builder = new AysAlertComponent.AysAlertComponentBuilder((byte) 0);
        // checkNotNull throws NullPointerException for a null component, so that happens before
        // the IllegalStateException check below.
        builder.appComponent = Preconditions.checkNotNull(appComponent);

        if (builder.appComponent == null)
        {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }

        // Publishes the component before injecting, so views created afterwards can fetch it
        // through getComponent.
        sComponent = new AysAlertComponent(builder, (byte) 0);
        sComponent.injectAysCardPlugin(this);
    }
}
