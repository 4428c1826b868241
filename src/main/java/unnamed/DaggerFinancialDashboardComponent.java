/*
 * Builds the financial plugin's dependencies from a parent VehicleComponent2 and writes them into
 * each injection target's fields. Every parent getter is wrapped in checkNotNull, so a null
 * dependency throws NullPointerException at injection time with the shared message. The class
 * keeps nothing but the parent reference. Each inject call, and each createAuthChecker call,
 * constructs new objects.
 */
package unnamed;

import com.gm.plugin.financial.ui.card.FinancialDashboardCard;
import dagger.internal.Preconditions;

public final class DaggerFinancialDashboardComponent implements FinancialComponent {
    /**
     * Set once from the builder; every external dependency is read through its getters.
     */
    private VehicleComponent2 cmp;

    /**
     * The byte parameter only separates this package-visible constructor from the private one it
     * delegates to.
     */
    DaggerFinancialDashboardComponent(Builder builder, byte b) {
        this(builder);
    }

    private DaggerFinancialDashboardComponent(Builder builder) {
        this.cmp = builder.parentComponent;
    }

    /**
     * injectPlugin calls this twice, so UsMarketAvailability and OnStarSubscribedCondition each
     * get their own FeatureGate2 over whatever getAuthManager returns.
     */
    private FeatureGate2 createAuthChecker() {
        return new FeatureGate2(Preconditions.checkNotNull(
                this.cmp.getAuthManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectFragment(FinancialDashboardFragment plugin) {
        plugin.presenter = new FinancialPresenter(
                new LoginState(Preconditions.checkNotNull(
                        this.cmp.getContext(),
                        "Cannot return null from a non-@Nullable component method")),
                Preconditions.checkNotNull(
                        this.cmp.getCountryConfigUtil(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectCard(FinancialDashboardCard card) {
        // The card binder takes nothing from the parent, so this injection cannot fail on a null
        // getter.
        card.presenter = new FinancialCardBinder();
    }

    public static final class Builder {
        /**
         * Must be non-null before the component is constructed; FinancialDashboardPlugin.onCreated
         * assigns it.
         */
        VehicleComponent2 parentComponent;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }
    }

    @Override
    public final void injectPlugin(FinancialDashboardPlugin plugin) {
        plugin.routerHolder = new FinancialRouterHolder(Preconditions.checkNotNull(
                this.cmp.getRouter(),
                "Cannot return null from a non-@Nullable component method"));
        plugin.availability = new UsMarketAvailability(createAuthChecker(),
                Preconditions.checkNotNull(this.cmp.getRegionEntitlement(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.cmp.getLocaleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        plugin.authStatusProvider = new OnStarSubscribedCondition(createAuthChecker());
        plugin.inflater = Preconditions.checkNotNull(this.cmp.getLayoutInflater(),
                "Cannot return null from a non-@Nullable component method");
        plugin.quickViewController =
                Preconditions.checkNotNull(this.cmp.getQuickViewController(),
                        "Cannot return null from a non-@Nullable component method");
        plugin.strings = Preconditions.checkNotNull(this.cmp.getResourceUtil(),
                "Cannot return null from a non-@Nullable component method");
    }
}
