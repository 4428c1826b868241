/*
 * Builds the how-to-videos objects by hand from a VehicleComponent2 and assigns them into fields
 * of the plugin, the fragment, the resizable view and the full-screen activity. Every dependency
 * taken from the component passes through Preconditions.checkNotNull, so a null from any getter
 * stops the injection with a NullPointerException carrying the quoted message. Only the
 * VehicleProvider is kept between calls; each injectFragment call makes a fresh Retrofit service,
 * repository, variant facade and presenter. HowToVideosPlugin.onCreated creates this component
 * through the Builder and exposes it through getInjector.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.Vehicle;
import com.gm.plugin.howtovideos.sdk.BrightcoveService;
import com.gm.plugin.howtovideos.sdk.model.HowToModelVariantFacade;
import com.gm.plugin.howtovideos.ui.fullscreen.FullScreenVideoActivity;
import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;
import com.squareup.okhttp.OkHttpClient;
import com.google.gson.GsonBuilder;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;
import retrofit.converter.GsonConverter;

public final class HowToVideosComponent implements HowToVideosInjector {
  private VehicleProvider vehicleProvider;
  private VehicleComponent2 component;
  private HowToVideosDataSource dataSource;

  /**
   * HowToVideosPlugin.onCreated assigns both fields directly. The byte argument only selects the
   * package-visible constructor over the private one.
   */
  public static final class Builder {
    VehicleComponent2 component;
    HowToVideosDataSource dataSource;

    Builder(byte unused) {
      this();
    }

    private Builder() {
    }
  }

  HowToVideosComponent(HowToVideosComponent.Builder builder, byte unused) {
    this(builder);
  }

  private HowToVideosComponent(HowToVideosComponent.Builder builder) {
    this.component = builder.component;
    // builder.component is passed as a VehicleComponent, so VehicleComponent2 must be assignable
    // to it. This one provider serves every injection.
    this.vehicleProvider =
        new HowToVideosComponent.VehicleProvider(builder.component);
    this.dataSource = builder.dataSource;
  }

  @Override
  public void injectPlugin(final HowToVideosPlugin instance) {
    // The plugin's dependencies combine three things: the router, a ConnectionTypeCondition over
    // the component's data source and region country config, and a VehicleYearCondition that reads
    // the vehicle through vehicleProvider.
    instance.dependencies = new HowToVideosDependencies(Preconditions.checkNotNull(
        component.getRouter(), "Cannot return null from a non-@Nullable component method"),
        new ConnectionTypeCondition(Preconditions.checkNotNull(
            component.getDataSource(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(component.getRegionCountryConfigUtil(),
                "Cannot return null from a non-@Nullable component method")),
        new VehicleYearCondition(vehicleProvider));
    instance.inflater = Preconditions.checkNotNull(
        component.getLayoutInflater(),
        "Cannot return null from a non-@Nullable component method");
    instance.stringResolver = Preconditions.checkNotNull(
        component.getResourceUtil(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectFragment(final HowToVideosFragment instance) {
    // The Brightcove client is a Retrofit interface built against ServiceBaseUrl.get(), with Gson
    // mapping JSON field names through JsonNames.
    BrightcoveService service = HttpClientProvider2.builder()
        .setEndpoint(ServiceBaseUrl.get())
        .setConverter(new GsonConverter(new GsonBuilder().setFieldNamingStrategy(new JsonNames()).create()))
        .build()
        .create(BrightcoveService.class);
    BrightcoveVideoRepository repository = Preconditions.checkNotNull(
        new BrightcoveVideoRepository(service),
        "Cannot return null from a non-@Nullable @Provides method");
    VehicleProvider vehicleProvider = this.vehicleProvider;
    LocaleResolver3 localeResolver = Preconditions.checkNotNull(component.getLocaleProvider(),
        "Cannot return null from a non-@Nullable component method");
    Context context = Preconditions.checkNotNull(
        component.getContext(),
        "Cannot return null from a non-@Nullable component method");
    // NavBar and LoginState are built anew from the component's Context on each injection.
    NavBar navBar = new NavBar(context);
    StringResolver stringResolver =
        Preconditions.checkNotNull(
            component.getResourceUtil(),
            "Cannot return null from a non-@Nullable component method");
    Context context1 = Preconditions.checkNotNull(component.getContext(),
        "Cannot return null from a non-@Nullable component method");
    LoginState loginState = new LoginState(context1);
    VehicleProvider vehicleProvider2 = this.vehicleProvider;
    Context context2 = Preconditions.checkNotNull(component.getContext(),
        "Cannot return null from a non-@Nullable component method");
    // Preferences live in a store named howtovideos, built from the component's context.
    PreferenceStore preferenceStore = Preconditions.checkNotNull(
        new SharedPreferencesStore(context2, "howtovideos"),
        "Cannot return null from a non-@Nullable @Provides method");
    DemoMode authManager = Preconditions.checkNotNull(component.getAuthManager(),
        "Cannot return null from a non-@Nullable component method");
    // DemoMode is wrapped in InverseCondition before it reaches the variant facade.
    InverseCondition inverseCondition = new InverseCondition(authManager);
    RegionResolver regionResolver = Preconditions.checkNotNull(component.getRegionEntitlement(),
        "Cannot return null from a non-@Nullable component method");
    EventBus eventBus = Preconditions.checkNotNull(component.getEventBus(),
        "Cannot return null from a non-@Nullable component method");
    VariantDataSource variantDataSource = Preconditions.checkNotNull(component.getVariantDataSource(),
        "Cannot return null from a non-@Nullable component method");
    OkHttpClient okHttpClient = Preconditions.checkNotNull(component.getOkHttpClient(),
        "Cannot return null from a non-@Nullable component method");
    // getOCSDKConfig is cast to ServiceContext, so a result of another type throws
    // ClassCastException during injection.
    ServiceContext config = (ServiceContext) Preconditions.checkNotNull(component.getOCSDKConfig(),
        "Cannot return null from a non-@Nullable component method");
    HowToModelVariantFacade variantFacade = new HowToModelVariantFacade(vehicleProvider2,
        preferenceStore, inverseCondition, regionResolver, eventBus, variantDataSource, okHttpClient,
        config);
    Navigator router = Preconditions.checkNotNull(component.getRouter(),
        "Cannot return null from a non-@Nullable component method");
    EventBus eventBus2 = Preconditions.checkNotNull(component.getEventBus(),
        "Cannot return null from a non-@Nullable component method");
    // The presenter gets the same vehicleProvider instance as the plugin's conditions, so all of
    // them read the vehicle from the same component.
    instance.presenter = new HowToVideosPresenter(repository, vehicleProvider, localeResolver,
        navBar, stringResolver, loginState, variantFacade, router, eventBus2);
  }

  @Override
  public void injectResizableView(final ResizableVideoView instance) {
    instance.eventBus = Preconditions.checkNotNull(
        component.getEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectFullScreenActivity(final FullScreenVideoActivity instance) {
    instance.eventBus = Preconditions.checkNotNull(
        component.getEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Asks the component for the vehicle on every get, so callers see the current Optional rather
   * than one captured at injection; a null Optional throws.
   */
  static final class VehicleProvider implements Provider {
    private final VehicleComponent component;

    VehicleProvider(VehicleComponent component) {
      this.component = component;
    }

    @Override
    public Optional<Vehicle> get() {
      return Preconditions.checkNotNull(
          component.getVehicle(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
