/*
 * Fills alert tray objects with dependencies taken from a vehicle component held since
 * construction. The pager receives its inflater, string resolver, context and alert model; each
 * view receives a new presenter built from the event bus and the alert model. Every getter result
 * passes through a non-null check that throws with a fixed message if the component returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AlertTrayInjectorImpl implements AlertTrayInjector {
    private VehicleComponent2 component;

    private AlertTrayInjectorImpl(Builder builder) {
        this.component = builder.component;
    }

    AlertTrayInjectorImpl(Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final void injectAlertTrayView(AlertTrayView alertTrayView) {
        alertTrayView.presenter = new AlertTrayPresenter(Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.component.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectAlertTrayPager(AlertTrayPager alertTrayPager) {
        alertTrayPager.layoutInflater = Preconditions.checkNotNull(this.component.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
        alertTrayPager.stringResolver = Preconditions.checkNotNull(this.component.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        // The context is not fetched separately but read from the inflater the component supplies.
        alertTrayPager.context = Preconditions.checkNotNull(this.component.getLayoutInflater(), "Cannot return null from a non-@Nullable component method").getContext();
        alertTrayPager.alertTrayModel = Preconditions.checkNotNull(this.component.getAlertTrayModel(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        VehicleComponent2 component;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }
    }
}
