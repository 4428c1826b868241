/*
 * Registers the alert tray as a dashboard card plugin that offers no routes and cannot show its
 * card view. On creation it builds an injector over the vehicle component, keeps it in a static
 * field and injects itself; the alert tray view later pulls that same injector, so the view can
 * only be built after this step.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import dagger.internal.Preconditions;

public final class AlertTrayPager extends BaseCardPlugin {
    /**
     * Null until onCreated runs; shared by every instance.
     */
    private static AlertTrayInjector injector;
    public SortedViewList alertTrayModel;
    LayoutInflater layoutInflater;
    StringResolver stringResolver;
    Context context;

    public static AlertTrayInjector getInjector() {
        return injector;
    }

    @Override
    public final boolean canShowDashboardCardView() {
        return false;
    }

    @Override
    public final void initializeSupportedRoutes() {
    }

    @Override
    public final String getId() {
        return "alert_tray_pager";
    }

    @Override
    public final View getDashboardCardView() {
        return new AlertTrayView(this.context);
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        AlertTrayInjectorImpl.Builder builder = new AlertTrayInjectorImpl.Builder((byte) 0);
        builder.component = Preconditions.checkNotNull(vehicleComponent);
        if (builder.component == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        injector = new AlertTrayInjectorImpl(builder, (byte) 0);
        injector.injectAlertTrayPager(this);
    }
}
