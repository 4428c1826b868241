/*
 * Dashboard card for the logon plugin. It maps the logon routes to their fragments, decides
 * whether the card may show and inflates the card view. In onCreated it builds the LogonComponent
 * that both logon fragments later fetch through the static getComponent, so onCreated must run
 * before either fragment creates its view, because the static field stays null until then.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.DashboardCardView;
import dagger.internal.Preconditions;

public final class LogonDashboardPlugin extends BaseDashboardCard {
    /**
     * Shared by every instance; each onCreated replaces it.
     */
    private static LogonComponent component;
    EventBusHolder eventBusHolder;
    LayoutInflater inflater;
    InverseCondition authCheck;
    ConnectionTypeCondition regionCheck;

    @Override protected final void initializeSupportedRoutes() {
        // Create-account and help both open WebFragment, and the arguments built by the click
        // listeners decide which page it loads.
        this.supportedRoutesMap.put("logon/show", LogonFragment.class);
        this.supportedRoutesMap.put("logon/showPin", PinFragment.class);
        this.supportedRoutesMap.put("logon/showCreateAccount", WebFragment.class);
        this.supportedRoutesMap.put("logon/showHelp", WebFragment.class);
    }

    @Override public final String getId() {
        return "logon";
    }

    @Override public final View getDashboardCardView() {
        DashboardCardView dashboardCardView = (DashboardCardView) this.inflater.inflate(R.layout.logon_dashboard_card, null,
                false);
        dashboardCardView.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {
                // A tap is reported only as a LogonCardClickedEvent on the injected bus;
                // subscribers decide what happens next.
                eventBusHolder.eventBus.post(new LogonCardClickedEvent());
            }
        });
        return dashboardCardView;
    }

    @Override public final boolean canShowDashboardCardView() {
        // The card shows only when both the inverse auth condition and the connection-type
        // condition are met.
        return this.authCheck.isMet() && this.regionCheck.isMet();
    }

    @Override public final void onCreated(VehicleComponent2 vehicleComponent) {
        LogonComponentImpl.Builder builder = new LogonComponentImpl.Builder((byte) 0);
        builder.component = Preconditions.checkNotNull(vehicleComponent);
        if (builder.component == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(VehicleComponent2.class.getCanonicalName());
            stringBuilder.append(" must be set");
            throw new IllegalStateException(stringBuilder.toString());
        }
        component = new LogonComponentImpl(builder, (byte) 0);
        component.injectDashboard(this);
    }

    public static LogonComponent getComponent() {
        return component;
    }
}
