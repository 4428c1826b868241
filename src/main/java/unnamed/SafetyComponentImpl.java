/*
 * Builds the safety card, card view and info-block objects from one VehicleComponent2. Each
 * private create method makes a new object on every call, so no instance is shared between
 * injections, or between two arguments of one injection. Every app-component getter goes through
 * Preconditions.checkNotNull, so a null result throws NullPointerException during injection.
 */
package unnamed;

import com.gm.plugin.safety_security.info_blocks.SafetyAndSecurityPlanInfoBlock;
import com.gm.plugin.safety_security.info_blocks.SafetyAndSecurityUpsellInfoBlock;
import com.gm.plugin.safety_security.views.SafetyAndSecurityDashboardCardView;
import dagger.internal.Preconditions;

public final class SafetyComponentImpl implements SafetyComponent {
    private VehicleComponent2 appComponent;

    /**
     * appComponent must be set before building; SafetyCard.onCreated does this.
     */
    public static final class Builder {
        VehicleComponent2 appComponent;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    SafetyComponentImpl(Builder builder, byte b) {
        this(builder);
    }

    private SafetyComponentImpl(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    private UpgradeChecker createUpgradeChecker() {
        // Wraps the account data source in a new UpgradeChecker, so the card and the card view
        // each get their own.
        return new UpgradeChecker(Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called separately by createEntitlementRepository and createVehicleInfoProvider, so each gets
     * its own FeatureGate2.
     */
    private FeatureGate2 createAuthHelper() {
        return new FeatureGate2(Preconditions.checkNotNull(this.appComponent.getAuthManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private RegionNaConnectedCondition createEntitlementRepository() {
        // Combines a new FeatureGate2 with the region entitlement into the condition that both
        // info blocks receive.
        return new RegionNaConnectedCondition(createAuthHelper(), Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
    }

    private CountryAccountSource createPlanRepository() {
        // Built from the data source and the country config; both info blocks receive a separate
        // instance.
        return new CountryAccountSource(Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    private NbmPlanCondition createVehicleInfoProvider() {
        // Wraps a subscription condition built on a new FeatureGate2 together with the vehicle
        // data source. SafetyCard.canShowDashboardCardView calls isMet on the result.
        return new NbmPlanCondition(new OnStarSubscribedCondition(createAuthHelper()), Preconditions.checkNotNull(this.appComponent.getVehicleDataSource(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectCard(SafetyCard safetyCard) {
        // Sets all four card fields, including the SafetyCardDependencies that the click listener
        // reads; that object holds its own UpgradeChecker.
        safetyCard.stringProvider = Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        safetyCard.cardDependencies = new SafetyCardDependencies(createUpgradeChecker(), Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
        safetyCard.vehicleInfoProvider = createVehicleInfoProvider();
        safetyCard.inflater = Preconditions.checkNotNull(this.appComponent.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectCardView(SafetyAndSecurityDashboardCardView safetyAndSecurityDashboardCardView) {
        // The view gets a new presenter whose listener is left null for the view to set.
        safetyAndSecurityDashboardCardView.presenter = new SafetyCardViewPresenter(createUpgradeChecker());
    }

    @Override
    public final void injectPlanInfoBlock(SafetyAndSecurityPlanInfoBlock safetyAndSecurityPlanInfoBlock) {
        // Assembles the plan block's presenter from ten values in constructor order. The vehicle
        // condition, plan repository and entitlement condition are new instances, not the card's.
        // Context is wrapped in a new ClipboardHelper and the data source in a new
        // UserSettingsHolder.
        safetyAndSecurityPlanInfoBlock.presenter = new OnStarPlanInfoBlock(new ClipboardHelper(Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.appComponent.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), new UserSettingsHolder(Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method")), createVehicleInfoProvider(), Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method"), createPlanRepository(), Preconditions.checkNotNull(this.appComponent.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method"), createEntitlementRepository(), Preconditions.checkNotNull(this.appComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectUpsellInfoBlock(SafetyAndSecurityUpsellInfoBlock safetyAndSecurityUpsellInfoBlock) {
        // The upsell presenter takes six values, and its plan repository and entitlement condition
        // are separate instances from the plan block's.
        safetyAndSecurityUpsellInfoBlock.presenter = new NoPlanInfoBlock(createPlanRepository(), Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method"), createEntitlementRepository(), Preconditions.checkNotNull(this.appComponent.getGateKeeper(), "Cannot return null from a non-@Nullable component method"));
    }

}
