/*
 * Dashboard plugin for the Hfc feature. onCreated builds an HfcDashboardComponentImpl from the
 * vehicle component, stores it in a static field for the fragments and views, and injects this
 * plugin. The card is offered only when the injected entitlement condition is met. Tapping the
 * card navigates to hfc/show, which maps to HfcUpsellFragment; the two web routes map to
 * WebFragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import com.gm.plugin.hfc.ui.card.HfcDashboardCardView;
import dagger.internal.Preconditions;

public final class HfcDashboardPlugin extends BaseCardPlugin implements PluginBinding {
    /**
     * Static and replaced on each onCreated. HfcUpsellFragment reads it in onViewCreated, so it
     * stays null until a plugin has been created.
     */
    private static HfcComponent injector;
    HfcEntitlementCondition availability;
    LayoutInflater inflater;
    QuickViewCallbacks quickViewController;
    HfcRouterHolder routerHolder;
    HfcPresenter presenter;
    StringResolver strings;

    public static HfcComponent getInjector() {
        return injector;
    }

    @Override
    public final int getDashboardCardStyle() {
        return CardStyles.getStyle(true);
    }

    @Override
    public final String getId() {
        return "hfc";
    }

    @Override
    public final String getTitle() {
        return this.strings.resolve(R.string.hfc_dashboard_title);
    }

    @Override
    public final int getIcon() {
        return R.drawable.card_hfc;
    }

    @Override
    protected final void initializeSupportedRoutes() {
        this.supportedRoutesMap.put("hfc/show", HfcUpsellFragment.class);
        this.supportedRoutesMap.put("hfc/showUpsellOnstarPlans", WebFragment.class);
        this.supportedRoutesMap.put("hfc/showVisitOnstar", WebFragment.class);
    }

    @Override
    public final boolean canShowDashboardCardView() {
        // Needs injectCard to have run; before that availability is null and this throws
        // NullPointerException.
        return this.availability.isMet();
    }

    @Override
    public final View getDashboardCardView() {
        // Inflated without a parent; the layout's root must be a QuickViewContainerLayout, and its
        // dashboard view an HfcDashboardCardView, or the casts throw.
        QuickViewContainerLayout quickViewContainerLayout =
                (QuickViewContainerLayout) this.inflater.inflate(
                        R.layout.hfc_dashboard_card,
                        null,
                        false);
        quickViewContainerLayout.setQuickViewController(this.quickViewController);
        HfcDashboardCardView dashboardView =
                (HfcDashboardCardView) quickViewContainerLayout.getDashboardView();
        // The card view gets the same injected presenter instance on each call.
        dashboardView.setPresenter(this.presenter);
        dashboardView.setOnClickListener(new HfcCardClickListener(this));
        return quickViewContainerLayout;
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        // Unlike the financial plugin, this calls the base onCreated before building the
        // component.
        super.onCreated(vehicleComponent);
        HfcDashboardComponentImpl.Builder builder =
                new HfcDashboardComponentImpl.Builder((byte) 0);
        builder.parent = Preconditions.checkNotNull(vehicleComponent);
        if (builder.parent == null) {
            throw new IllegalStateException(
                    VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        // Stored before injectCard so the static injector is available as soon as this plugin is.
        injector = new HfcDashboardComponentImpl(builder, (byte) 0);
        injector.injectCard(this);
    }
}
