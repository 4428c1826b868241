/*
 * Dashboard card plugin for recalls. onCreated builds the component, keeps it in a static field
 * for RecallWebFragment, and injects this card's dependencies. The card methods read those
 * dependencies and the inflater and string resolver, so they need onCreated to have run first. The
 * card is visible only outside NA and SA when both the FeatureGate2 gate and the recall
 * availability condition are met, and a tap is routed by RecallCardClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.model.Region;
import com.gm.gemini.plugin_common_resources.DashboardCardView;
import dagger.internal.Preconditions;

public final class RecallDashboardCard extends BaseCardPlugin implements PluginMarker {

    /**
     * Static and overwritten by each onCreated; getComponent returns null until the first one.
     */
    private static RecallComponent component;
    RecallDependencies dependencies;
    private LayoutInflater layoutInflater;
    private StringResolver resourceUtil;

    @Override
    public View getDashboardCardView() {
        // Inflated with no parent; the caller attaches the returned view.
        DashboardCardView dashboardCardView = (DashboardCardView) layoutInflater
                .inflate(R.layout.recall_dashboard_card, null, false);
        dashboardCardView.setOnClickListener(new RecallCardClickListener(this));
        return dashboardCardView;
    }

    @Override
    public boolean canShowDashboardCardView() {
        // Evaluated left to right and stops at the first false.
        return dependencies.authManager.isMet() && dependencies.recallEntitlement.isMet() &&
                !dependencies.regionChecker.isRegion(Region.NA) && !dependencies.regionChecker.isRegion(Region.SA);
    }

    @Override
    protected void initializeSupportedRoutes() {
        // Keys must match the strings RecallCardClickListener navigates to.
        supportedRoutesMap.put("vehicleRecall/NaSa/show", RecallWebFragment.class);
        supportedRoutesMap.put("recall/eu/show", RecallEuFragment.class);
    }

    @Override
    public String getTitle() {
        return resourceUtil.getString(R.string.recall_nav_bar_title);
    }

    @Override
    public int getIcon() {
        return R.drawable.dashboard_icon_recall;
    }

    @Override
    public void onCreated(VehicleComponent2 component) {
        RecallComponentImpl.RecallComponentBuilder builder = new RecallComponentImpl.RecallComponentBuilder();
        builder.component = Preconditions.checkNotNull(component);
        // A new builder never has a module, so a fresh RecallModule is always created here.
        if (builder.module == null) {
            builder.module = new RecallModule();
        }
        if (builder.component == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        RecallDashboardCard.component = new RecallComponentImpl(builder);
        RecallDashboardCard.component.injectCard(this);
        layoutInflater = component.getLayoutInflater();
        resourceUtil = component.getResourceUtil();
    }

    public static RecallComponent getComponent() {
        return component;
    }

    @Override
    public String getId() {
        return "recall";
    }

    @Override
    public int getDashboardCardStyle() {
        return CardStyles.getStyle(false);
    }
}
