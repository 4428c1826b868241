/*
 * Dashboard plug-in card for safety and security plans. onCreated builds the static
 * SafetyComponent and injects the fields the other getters read, so it must run first. The card
 * shows when vehicleInfoProvider reports its condition met. A tap on the inner dashboard view goes
 * to SafetyCardClickListener, which picks between the plan and upsell routes registered here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import dagger.internal.Preconditions;

public final class SafetyCard extends BaseCardPlugin implements SafetyCardContract {
    /**
     * Static and reachable from other classes through getComponent; each onCreated replaces it.
     */
    private static SafetyComponent component;
    StringResolver stringProvider;
    SafetyCardDependencies cardDependencies;
    NbmPlanCondition vehicleInfoProvider;
    LayoutInflater inflater;

    @Override
    protected final void initializeSupportedRoutes() {
        // The first two keys are the routes SafetyCardClickListener navigates to.
        this.supportedRoutesMap.put("safety-security-plan/show", SafetyPlanFragment.class);
        this.supportedRoutesMap.put("safetySecurity/showUpsellFragment", SafetyUpsellFragment.class);
        this.supportedRoutesMap.put("safetySecurity/managePlan", WebFragment.class);
    }

    @Override
    public final boolean canShowDashboardCardView() {
        // Delegates to the NbmPlanCondition built by
        // SafetyComponentImpl.createVehicleInfoProvider.
        return this.vehicleInfoProvider.isMet();
    }

    @Override
    public final int getDashboardCardStyle() {
        return CardStyles.getStyle(true);
    }

    @Override
    public final int getIcon() {
        return R.drawable.nbm_dashboard_icon;
    }

    @Override
    public final String getId() {
        return "safety-security";
    }

    @Override
    public final String getTitle() {
        return this.stringProvider.getString(R.string.dashboard_safety_security_title);
    }

    @Override
    public final View getDashboardCardView() {
        QuickViewContainerLayout quickViewContainerLayout = (QuickViewContainerLayout) this.inflater.inflate(R.layout.safety_security_dashboard_card, null, false);
        // Dragging is turned off, and the listener goes on the inner dashboard view rather than on
        // the container.
        quickViewContainerLayout.setDragEnabled(false);
        quickViewContainerLayout.getDashboardView().setOnClickListener(new SafetyCardClickListener(this));
        return quickViewContainerLayout;
    }

    @Override
    public final void onCreated(VehicleComponent2 appComponent) {
        // Same order as the roadside card: build and store the component, then inject this card.
        SafetyComponentImpl.Builder builder = new SafetyComponentImpl.Builder((byte) 0);
        builder.appComponent = Preconditions.checkNotNull(appComponent);
        if (builder.appComponent == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        component = new SafetyComponentImpl(builder, (byte) 0);
        component.injectCard(this);
    }

    public static SafetyComponent getComponent() {
        return component;
    }
}
