/*
 * Dashboard plugin for the financial feature. It maps the financial/show route to
 * FinancialDashboardFragment and builds a card view whose tap navigates there.
 * canShowDashboardCardView reports that the card is not shown. onCreated builds a
 * DaggerFinancialDashboardComponent from the vehicle component, stores it in a static field for
 * the fragment, and injects this plugin. getTitle and getDashboardCardView read the injected
 * fields, so onCreated must run before them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import dagger.internal.Preconditions;

public final class FinancialDashboardPlugin extends BaseCardPlugin implements PluginMarker {
    /**
     * Static so the fragment can reach it; each onCreated replaces it with a new component.
     */
    private static FinancialComponent injector;
    FinancialRouterHolder routerHolder;
    UsMarketAvailability availability;
    OnStarSubscribedCondition authStatusProvider;
    LayoutInflater inflater;
    QuickViewCallbacks quickViewController;
    StringResolver strings;

    public static FinancialComponent getInjector() {
        return injector;
    }

    @Override
    public final int getDashboardCardStyle() {
        // Passes false, where HfcDashboardPlugin passes true, selecting a different card style.
        return CardStyles.getStyle(false);
    }

    @Override
    public final String getId() {
        return "financial";
    }

    @Override
    public final String getTitle() {
        return this.strings.resolve(R.string.fullscreen_label_title_gmf);
    }

    @Override
    public final int getIcon() {
        return R.drawable.gm_financial_icon;
    }

    @Override
    public final void initializeSupportedRoutes() {
        this.supportedRoutesMap.put("financial/show", FinancialDashboardFragment.class);
    }

    @Override
    public final boolean canShowDashboardCardView() {
        return false;
    }

    @Override
    public final View getDashboardCardView() {
        // Inflated without a parent; the layout's root must be a QuickViewContainerLayout or the
        // cast throws ClassCastException.
        QuickViewContainerLayout quickViewContainerLayout =
                (QuickViewContainerLayout) this.inflater.inflate(
                        R.layout.financial_dashboard_card,
                        null,
                        false);
        quickViewContainerLayout.setQuickViewController(this.quickViewController);
        quickViewContainerLayout.setDragEnabled(false);
        quickViewContainerLayout.getDashboardView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        FinancialDashboardPlugin.this.routerHolder.router.navigate("financial/show");
                    }
                });
        return quickViewContainerLayout;
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        DaggerFinancialDashboardComponent.Builder builder =
                new DaggerFinancialDashboardComponent.Builder((byte) 0);
        builder.parentComponent = Preconditions.checkNotNull(vehicleComponent);
        if (builder.parentComponent == null) {
            throw new IllegalStateException(
                    VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        // Assigned before injection so the static injector is in place by the time the fragment's
        // onActivityCreated calls getInjector.
        injector = new DaggerFinancialDashboardComponent(builder, (byte) 0);
        injector.injectPlugin(this);
    }
}
