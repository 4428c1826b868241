/*
 * Builds the preferred-dealer objects from a VehicleComponent2 supplied through the builder. It
 * assigns them straight into fields of each target, with one inject method per target type. Every
 * value taken from the app component passes through Preconditions.checkNotNull, so a null from any
 * getter fails at injection time instead of later. Each inject call creates fresh presenters and
 * wrappers, so targets share only what the app component itself returns. The vehicle provider is
 * the exception: it is built once per component.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.plugin.preferred_dealer.ui.card.PreferredDealerDashboardCard;
import com.gm.plugin.preferred_dealer.ui.card.PreferredDealerQuickView;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferredDealerComponent implements PreferredDealerInjector {
    private VehicleComponent2 appComponent;
    private VehicleProvider vehicleProvider;

    /**
     * Its appComponent field must be set before the component constructor reads it; the byte
     * constructor only exposes the private one within the package.
     */
    public static final class PreferredDealerComponentBuilder {
        VehicleComponent2 appComponent;

        private PreferredDealerComponentBuilder() {
        }

        PreferredDealerComponentBuilder(byte ignored) {
            this();
        }
    }

    /**
     * Reads the vehicle from the app component on every get instead of caching it, and throws if
     * that call returns null.
     */
    static final class VehicleProvider implements Provider {
        private final VehicleComponent2 appComponent;

        VehicleProvider(VehicleComponent2 vehicleComponent2) {
            this.appComponent = vehicleComponent2;
        }

        @Override
        public final Object get() {
            return (Optional<Vehicle>) Preconditions.checkNotNull(this.appComponent.getVehicle(), "Cannot return null from a non-@Nullable component method");
        }
    }

    PreferredDealerComponent(PreferredDealerComponentBuilder preferredDealerComponentBuilder, byte ignored) {
        this(preferredDealerComponentBuilder);
    }

    private PreferredDealerComponent(PreferredDealerComponentBuilder preferredDealerComponentBuilder) {
        this.appComponent = preferredDealerComponentBuilder.appComponent;
        // Built once here around the same app component, then reused by every injectDealerView
        // call.
        this.vehicleProvider = new VehicleProvider(preferredDealerComponentBuilder.appComponent);
    }

    /**
     * Each call wraps the auth manager in a new FeatureGate2; the card controller and
     * OwnerCenterCondition each get their own.
     */
    private FeatureGate2 authManager() {
        return new FeatureGate2(Preconditions.checkNotNull(this.appComponent.getAuthManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call wraps the app event bus in a new ServiceVisitBridge; injectQuickView and
     * injectDealerView each get their own.
     */
    private ServiceVisitBridge eventBus() {
        return new ServiceVisitBridge(Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectCardController(PreferredDealerCardController preferredDealerCardController) {
        // The controller gets two holders: router, facade and region resolver for click routing,
        // and the auth gate and data source for the visibility check.
        preferredDealerCardController.dependencies = new PreferredDealerDependencies(Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"));
        preferredDealerCardController.cardDeps = new PreferredDealerCardDependencies(authManager(), Preconditions.checkNotNull(this.appComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectFragment(PreferredDealerFragment preferredDealerFragment) {
        // The presenter's listener stays unset here; PreferredDealerFragment assigns it right
        // after this call.
        preferredDealerFragment.presenter = new DealerListPresenter(Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectQuickView(PreferredDealerQuickView preferredDealerQuickView) {
        // The quick-view presenter receives the raw event bus and also a ServiceVisitBridge
        // wrapping that same bus.
        preferredDealerQuickView.presenter = new PreferredDealerQuickViewPresenter(Preconditions.checkNotNull(this.appComponent.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"), eventBus());
    }

    @Override
    public final void injectDashboardCard(PreferredDealerDashboardCard preferredDealerDashboardCard) {
        // The presenter has no view yet; the card must set view before the first dealer event
        // reaches it.
        preferredDealerDashboardCard.presenter = new DealerCardPresenter(Preconditions.checkNotNull(this.appComponent.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectDealerLocate(DealerLocateFragment dealerLocateFragment) {
        dealerLocateFragment.facade = Preconditions.checkNotNull(this.appComponent.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method");
        // The locate service is built in one chain: a factory from the SDK config, initializer and
        // region resolver, then the service for the account locale. The factory itself is not
        // kept.
        dealerLocateFragment.service = new DealerLocateServiceFactory(Preconditions.checkNotNull(this.appComponent.getOCSDKConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getAppSdkConfigInitializer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method")).createDealerLocateService(Preconditions.checkNotNull(this.appComponent.getAccountLocale(), "Cannot return null from a non-@Nullable component method"));
        dealerLocateFragment.eventBus = Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
        dealerLocateFragment.router = Preconditions.checkNotNull(this.appComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public final void injectDealerView(PreferredDealerInfoBlock preferredDealerInfoBlock) {
        // Each call builds new IntentHelper, AccessibilityAnnouncer and NavBar wrappers around the
        // same context. The region condition combines a EuropeanDriverCondition over the shared
        // vehicle provider with the region resolver and the locale provider.
        preferredDealerInfoBlock.presenter = new PreferredDealerPresenter(new IntentHelper(Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method")), new AccessibilityAnnouncer(Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.appComponent.preferredDealerFacade(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"), new NavBar(Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(this.appComponent.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), new OwnerCenterCondition(authManager()), Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), eventBus(), new RegionSupportCondition(new EuropeanDriverCondition(this.vehicleProvider), Preconditions.checkNotNull(this.appComponent.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getLocaleProvider(), "Cannot return null from a non-@Nullable component method")));
    }
}
