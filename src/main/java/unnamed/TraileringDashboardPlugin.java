/*
 * Registers the trailering feature on the dashboard. On creation it builds a TraileringComponent,
 * publishes it through a static field and injects its own fields, which the title, card view and
 * visibility methods then read. Its route table maps route strings to the screens the router
 * opens, and the card it inflates sends taps to "trailering/show". Calling those reader methods
 * before onCreated meets null fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import dagger.internal.Preconditions;

public final class TraileringDashboardPlugin extends BaseCardPlugin implements PluginMarker {

    /**
     * Static and overwritten by each onCreated, so every caller of getInstance gets the most
     * recently built component; it is null until the first onCreated.
     */
    private static TraileringInjector instance;
    TraileringRouterHolder routerHolder;
    LayoutInflater layoutInflater;
    QuickViewCallbacks quickViewController;
    StringResolver resourceUtil;
    TraileringEligibilityChecker eligibilityChecker;

    public static TraileringInjector getInstance() {
        return instance;
    }

    @Override
    public final String getTitle() {
        return resourceUtil.getString(R.string.dashboard_label_title_trailering);
    }

    @Override
    public final int getIcon() {
        return R.drawable.trailering_dashboard_icon;
    }

    @Override
    public final void initializeSupportedRoutes() {
        // Each route string maps to the class opened for it; "traileringwarnings/show" opens the
        // disclaimer layout and "traileringwarningswithagree/show" the disclaimer activity.
        supportedRoutesMap.put("trailering/show", TraileringFragment.class);
        supportedRoutesMap.put("checklist/show", ChecklistFragment.class);
        supportedRoutesMap.put("traileringloadcalculator/show", TraileringLoadCalculatorFragment.class);
        supportedRoutesMap.put("traileringlightsequence/show", TraileringLightFragment.class);
        supportedRoutesMap.put("glossaryofterms/show", GlossaryFragment.class);
        supportedRoutesMap.put("traileringwarnings/show", LoadCalculatorDisclaimerLayout.class);
        supportedRoutesMap.put("traileringwarningswithagree/show", LoadCalculatorDisclaimerActivity.class);
    }

    @Override
    public final String getId() {
        return "trailering";
    }

    @Override
    public final View getDashboardCardView() {
        // Inflated with no parent and attachToRoot false, leaving placement to the caller; the
        // cast needs the layout's root view to be a QuickViewContainerLayout.
        QuickViewContainerLayout quickViewContainerLayout = (QuickViewContainerLayout) layoutInflater.inflate(R.layout.trailering_dashboard_card, null, false);
        quickViewContainerLayout.setQuickViewController(quickViewController);
        quickViewContainerLayout.setDragEnabled(false);
        quickViewContainerLayout.getDashboardView().setOnClickListener(new DashboardCardClickListener5(this));
        return quickViewContainerLayout;
    }

    @Override
    public final boolean canShowDashboardCardView() {
        // The card is shown only when TraileringEligibilityChecker.isMet passes.
        return eligibilityChecker.isMet();
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        TraileringComponent.Builder builder = new TraileringComponent.Builder((byte) 0);
        // checkNotNull throws NullPointerException for a null vehicleComponent before the builder
        // is used.
        builder.component = Preconditions.checkNotNull(vehicleComponent);
        if (builder.component == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        // The component must exist before inject, since inject fills this plugin's fields from it.
        instance = new TraileringComponent(builder, (byte) 0);
        instance.inject(this);
    }

    @Override
    public final int getDashboardCardStyle() {
        return CardStyles.getStyle(false);
    }
}
