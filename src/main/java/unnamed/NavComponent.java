/*
 * Wires the navigation screens by hand. Each inject call builds a new object graph for the given
 * fragment from getters on the parent VehicleComponent2, wrapping every getter result in provided,
 * which rejects null. Nothing is cached: each create helper returns a new instance per call, so
 * one injection can hold several separate copies of the same kind of object. The vehicle provider
 * made in the constructor is shared by every condition and checker. getActivity() is read at
 * inject time, so the activity-bound parts belong to the activity the fragment had then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;
import com.google.common.base.Optional;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The navigation plugin's component. The map and search screen, the place details and the
 * navigation plans upsell hand themselves in and get new presenters built from what the parent
 * VehicleComponent2 offers.
 */
public final class NavComponent implements FragmentInjector, NavInjector {
    /**
     * Parent component; every dependency not built here comes from its getters.
     */
    private final VehicleComponent2 component;
    /**
     * One provider of the current vehicle, shared by every condition and checker built below.
     */
    private final Provider<Optional<Vehicle>> vehicleProvider;

    public NavComponent(VehicleComponent2 component) {
        this.component = Preconditions.checkNotNull(component);
        this.vehicleProvider = new KeyFobPluginComponent.VehicleSupplier(component);
    }

    private static <T> T provided(T value) {
        // Throws NullPointerException with this message when a parent getter returns null, so a
        // missing dependency fails during injection rather than at first use.
        return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
    }

    private Context context() {
        return provided(this.component.getContext());
    }

    private OnStarSubscribedCondition createSubscribedCondition() {
        // Each call builds a new condition over a new FeatureGate2, so the callers below never
        // share one.
        return new OnStarSubscribedCondition(new FeatureGate2(provided(this.component.getAuthManager())));
    }

    /** North America has its own place search; every other region gets the international one. */
    private TelenavSearchService createSearchService() {
        // The region is checked each time this is called, so each call picks from the region at
        // that moment.
        return provided(this.component.getRegionEntitlement()).isRegion(Region.NA)
                ? TelenavSearchServiceFactory.createNorthAmerican() : TelenavSearchServiceFactory.createInternational();
    }

    private ElectrifiedPropulsionChecker createElectrifiedChecker() {
        return new ElectrifiedPropulsionChecker(this.vehicleProvider, provided(this.component.getPropulsionTypeHelper()));
    }

    private LocaleResolver2 createLocaleResolver() {
        return new LocaleResolver2(context(), provided(this.component.getRegionEntitlement()));
    }

    /** The legal prompt before locating the vehicle is a dialog, so it is built on the screen's activity. */
    private VehicleLocationPresenter createVehicleLocationPresenter(Activity activity) {
        // The two inner conditions each get their own subscribed condition, but both use the same
        // vehicle provider.
        return new VehicleLocationPresenter(provided(this.component.getEventBusRegistration()),
                provided(this.component.getDataSource()),
                new LegalAcceptanceDialog(activity, provided(this.component.getDefaultSharedPreferenceFacade()),
                        new IntentHelper(activity), provided(this.component.getRegionEntitlement())),
                new VehicleLocationSupport(provided(this.component.getVehicle()),
                        provided(this.component.vehicleServiceHelper()),
                        new RouteCommandSupportedCondition(this.vehicleProvider, createSubscribedCondition()),
                        new LocationSupportedCondition(this.vehicleProvider, createSubscribedCondition())));
    }

    /**
     * Argument order follows SearchPresenter's constructor. The dialogs and the progress bar of
     * the screen are built on its activity.
     */
    @Override
    public void inject(NavFragment navFragment) {
        Activity activity = navFragment.getActivity();
        Context context = context();
        // SearchPresenter and PoiSearcher share this one search service instance.
        TelenavSearchService searchService = createSearchService();
        // loginState is shared as well. PoiSearcher gets its network check as a method reference,
        // which is evaluated on each call.
        LoginState loginState = new LoginState(context);
        // The same navigator goes to the presenter and to the fragment's mNavigator.
        Navigator navigator = provided(this.component.getRouter());
        navFragment.presenter = new SearchPresenter(searchService,
                new LocationTracker(context, provided(this.component.getLocaleProvider())),
                provided(this.component.getDataSource()),
                navigator,
                new ZoomInfoRegistry(context, provided(this.component.getBuildConfiguration()),
                        provided(this.component.getLocaleProvider())),
                loginState,
                new AccessibilityAnnouncer(context),
                createLocaleResolver(),
                new PoiSearcher(searchService, loginState::isNetworkConnected),
                new SuggestionLoader(),
                provided(this.component.getResourceUtil()),
                new DialogHelper(activity),
                createElectrifiedChecker(),
                createVehicleLocationPresenter(activity),
                new LocationSupportedCondition(this.vehicleProvider, createSubscribedCondition()),
                new IntentHelper(activity));
        navFragment.mNavigator = navigator;
        navFragment.placePicker = new PlacePicker(context);
        // Built on the activity rather than the component context, because the progress dialog
        // needs an activity window.
        navFragment.navBar = new NavBar(activity);
    }

    @Override
    public void inject(PoiDetailsFragment poiDetailsFragment) {
        // Unlike NavFragment, nothing here uses the activity, so this injection does not read
        // getActivity().
        poiDetailsFragment.presenter = new ChargingStationPresenter(provided(this.component.getRouter()),
                provided(this.component.getRegionEntitlement()),
                createLocaleResolver(),
                createSearchService(),
                provided(this.component.getEventBus()),
                createElectrifiedChecker(),
                new ResourceSet(provided(this.component.getResourceUtil())),
                new VehicleRequestChecker(provided(this.component.getDataSource())));
    }

    @Override
    public void inject(UpsellFragment2 upsellFragment2) {
        // One CountryConfigUtil instance is passed to both UpsellPresenter2 and ServicePlansUrls.
        CountryConfigUtil countryConfig = provided(this.component.getCountryConfigUtil());
        upsellFragment2.presenter = new UpsellPresenter2(countryConfig,
                new IntentHelper(upsellFragment2.getActivity()),
                provided(this.component.getResourceUtil()),
                provided(this.component.getRouter()),
                provided(this.component.getGateKeeper()),
                new RegionNaConnectedCondition(new FeatureGate2(provided(this.component.getAuthManager())),
                        provided(this.component.getRegionEntitlement())),
                new NbmPlanCondition(createSubscribedCondition(), provided(this.component.getVehicleDataSource())),
                new ServicePlansUrls(countryConfig),
                provided(this.component.getOCSDKConfig()));
    }
}
