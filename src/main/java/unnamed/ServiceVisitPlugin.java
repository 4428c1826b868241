/*
 * Registers the service-visit card plugin: it maps the route "servicevisit/show" to
 * ServiceVisitInfoBlock, offers no dashboard card, and on creation builds a ServiceVisitComponent
 * over the given parent, publishing it through a static field.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ServiceVisitPlugin
extends BaseCardPlugin {
    /**
     * Stays null until onCreated runs; a later onCreated replaces it.
     */
    private static ServiceVisitComponentApi component;

    public static ServiceVisitComponentApi getComponent() {
        return component;
    }

    @Override
    public final boolean canShowDashboardCardView() {
        return false;
    }

    @Override
    public final String getId() {
        return "servicevisit";
    }

    @Override
    public final View getDashboardCardView() {
        return null;
    }

    @Override
    public final void initializeSupportedRoutes() {
        this.supportedRoutesMap.put("servicevisit/show", ServiceVisitInfoBlock.class);
    }

    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent2) {
        ServiceVisitComponent.Builder builder = ServiceVisitComponent.builder();
        builder.appComponent = Preconditions.checkNotNull(vehicleComponent2);
        if (builder.appComponent == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        component = new ServiceVisitComponent(builder, (byte)0);
    }
}
