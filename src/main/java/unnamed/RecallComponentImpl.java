/*
 * Builds recall collaborators from a VehicleComponent2 and writes them into the fields of the
 * recall card, EU info block and web fragment. Each inject call creates new objects and asks the
 * vehicle component again for every dependency. Preconditions.checkNotNull turns any null result
 * into a NullPointerException carrying the given message. The constructor copies the component and
 * module from the builder and wraps the component in a provider for the current vehicle.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gmoc.recall.GmeRecallService;
import com.gm.plugin.recall.ui.fullscreen.RecallEuInfoBlock;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecallComponentImpl implements RecallComponent {
  private VehicleComponent2 component;
  /**
   * Calls component.getVehicle on every get, so conditions built with it see the vehicle current
   * at that moment.
   */
  private Provider<Optional<Vehicle>> vehicleProvider;
  private RecallModule module;

  RecallComponentImpl(RecallComponentBuilder builder) {
    this.component = builder.component;
    this.vehicleProvider = new VehicleProvider(builder.component);
    this.module = builder.module;
  }

  /**
   * Injects the target.
   */
  @Override
  public void injectCard(RecallDashboardCard card) {

    // A fresh RecallDependencies per call; the router and region entitlement are fetched from the
    // component twice.
    card.dependencies = new RecallDependencies(
        Preconditions.checkNotNull(component.getRouter(), "Cannot return null from a non-@Nullable component method"),
        new RecallAvailabilityCondition(
            Preconditions.checkNotNull(component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"),
            new EuropeDriverCountryCondition(vehicleProvider),
            Preconditions.checkNotNull(component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(component.getRouter(), "Cannot return null from a non-@Nullable component method"),
            vehicleProvider),
        Preconditions.checkNotNull(component.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"),
        new FeatureGate2(Preconditions.checkNotNull(component.getAuthManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Injects the target.
   */
  @Override
  public void injectInfoBlock(RecallEuInfoBlock recallInfoBlock) {
    // The repository wraps a new HTTP client whose endpoint comes from ServiceBaseUrl for the
    // component's context. getVehicle is read once here, so the presenter keeps the Optional
    // current at injection time.
    recallInfoBlock.presenter = new RecallEuPresenter(
        Preconditions.checkNotNull(component.getVehicle(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.getLocaleProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(new RecallRepository(HttpClientProvider2.builder()
            .setEndpoint(ServiceBaseUrl.get(component.getContext()))
            .build()
            .create(GmeRecallService.class)), "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(component.getResourceUtil(), "Cannot return null from a non-@Nullable component method"),
        new LoginState(Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method")),
        new ServiceVisitBridge(Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Injects the target.
   */
  @Override
  public void injectFragment(RecallWebFragment fragment) {
    // The vehicle Optional is captured once, at injection.
    fragment.urlBuilder = new RecallUrlBuilder(
        Preconditions.checkNotNull(component.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.getVehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Looks up the vehicle lazily on each get instead of holding one.
   */
  static final class VehicleProvider implements Provider<Optional<Vehicle>> {
    private final VehicleComponent2 component;

    VehicleProvider(VehicleComponent2 component) {
      this.component = component;
    }

    @Override
    public Optional<Vehicle> get() {
      return Preconditions.checkNotNull(component.getVehicle(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its fields are assigned directly by RecallDashboardCard.onCreated before it is passed to the
   * constructor.
   */
  public static final class RecallComponentBuilder {
    RecallModule module;
    VehicleComponent2 component;

    RecallComponentBuilder() {}
  }
}
