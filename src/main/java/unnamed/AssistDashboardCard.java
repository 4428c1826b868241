/*
 * Dashboard card plugin for assistance: onCreated builds the AssistComponent, keeps it in a static
 * field for the fragment and views, and injects the card itself. The card is shown when any
 * eligibility check passes, its style and secondary view follow the subscription condition, and
 * its tap and routes lead to AssistFragment and WebFragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.DashboardCardView;
import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import dagger.internal.Preconditions;

public final class AssistDashboardCard extends BaseCardPlugin
    implements PluginBinding
{

    /**
     * Static, so it holds the component from the latest onCreated call; getInjector returns null
     * before any.
     */
    private static AssistInjector injector;
    QuickViewCallbacks quickViewController;
    AssistRouterHolder router;
    LayoutInflater layoutInflater;
    StringResolver resourceUtil;
    AssistEligibility eligibility;
    OnStarSubscribedCondition authSession;

    public AssistDashboardCard()
    {
    }

    @Override
    public final boolean canShowDashboardCardView()
    {
        AssistEligibility assisteligibility = eligibility;
        // Evaluated left to right and stops at the first true; e.g. roadside false and the next
        // check true skips the brand and connection checks.
        return assisteligibility.isRoadsideEligible() || assisteligibility.isOnStarEligible() || assisteligibility.isBrandEligible() || assisteligibility.connectionCondition.isMet();
    }

    @Override
    public final int getDashboardCardStyle()
    {
        // True picks the standard card style, false the brand style.
        if (authSession.isMet())
        {
            return R.style.dashboardCard;
        } else
        {
            return R.style.brandDashboardCard;
        }
    }

    @Override
    public final View getDashboardCardView()
    {
        // Inflated with no parent and not attached; the card host adds the returned layout itself.
        QuickViewContainerLayout quickviewcontainerlayout = (QuickViewContainerLayout)layoutInflater.inflate(R.layout.assist_dashboard_card, null, false);
        quickviewcontainerlayout.setQuickViewController(quickViewController);
        DashboardCardView dashboardcardview = quickviewcontainerlayout.getDashboardView();
        // Without the OnStar session the secondary view is removed, which matches
        // the brand card style chosen above.
        if (!authSession.isMet())
        {
            dashboardcardview.secondaryView.setVisibility(View.GONE);
        }
        dashboardcardview.setOnClickListener(new AssistCardClickListener(this));
        return quickviewcontainerlayout;
    }

    @Override
    public final String getId()
    {
        return "assist";
    }

    @Override
    public final int getIcon()
    {
        return R.drawable.keycon_assist;
    }

    @Override
    public final String getTitle()
    {
        return resourceUtil.getString(R.string.dashboard_assistance_title);
    }

    @Override
    protected final void initializeSupportedRoutes()
    {
        // Keys must match "assistance/show" in AssistCardClickListener and the request-assistance
        // route built in AssistFragment.
        supportedRoutesMap.put("assistance/show", AssistFragment.class);
        supportedRoutesMap.put("assistance/showRequestAssistance", WebFragment.class);
    }

    @Override
    public final void onCreated(VehicleComponent2 vehiclecomponent2)
    {
        AssistComponent.Builder builder = new AssistComponent.Builder((byte)0);
        builder.module = Preconditions.checkNotNull(vehiclecomponent2);
        if (builder.module == null)
        {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        (injector = new AssistComponent(builder, (byte)0)).injectDashboardCard(this);
    }

    /**
     * AssistFragment.onActivityCreated calls this, so the card's onCreated must run first.
     */
    public static AssistInjector getInjector()
    {
        return injector;
    }
}
