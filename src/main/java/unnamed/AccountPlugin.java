/*
 * Registers the account route strings against their fragment classes and, once the plugin is
 * created, publishes an Injector that every account fragment and block asks for its dependencies.
 * The Injector holds only the vehicle component and builds each presenter, listener and condition
 * anew on every inject call, so no screen shares state with another through it. Helpers such as
 * subscribed() and nbmPlanCondition() also return a new object on each call. ButtonTracker sends
 * one fixed analytics event, and Resources forwards every lookup to the app's StringResolver.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.gm.gemini.core_plugins.account.ui.fullscreen.AccountInfoBlock;
import com.gm.gemini.core_plugins.account.ui.fullscreen.AccountNoPlanInfoBlock;
import dagger.internal.Preconditions;

import java.io.InputStream;

/**
 * The account plugin: registers the account routes and builds the injector of the account screens.
 */
public final class AccountPlugin extends BaseCardPlugin {

    /**
     * Route keys must equal the strings the account screens navigate to. The plan routes carry an
     * SSO login bundle, so they open the SSO web fragment.
     */
    @Override
    protected final void initializeSupportedRoutes() {
        // The map's put replaces any class already stored under the same key, so a repeated key
        // would keep only its last fragment; every key here is distinct.
        supportedRoutesMap.put("account/show", AccountFragment.class);
        supportedRoutesMap.put("account/showDetails", AccountInfoFragment.class);
        supportedRoutesMap.put("account/editAccount", PhoneNumberFragment.class);
        supportedRoutesMap.put("account/noPlanInfo", NoPlanFragment.class);
        supportedRoutesMap.put("account/showNbmPlanInfo", NbmPlanInfoFragment.class);
        supportedRoutesMap.put("account/showLegacyPlanInfo", LegacyPlanInfoFragment.class);
        supportedRoutesMap.put("account/showEmergencyContact", EmergencyContactFragment.class);
        supportedRoutesMap.put("account/manageOnstarPlan", SsoLoginFragment.class);
        supportedRoutesMap.put("account/showViewHelp", SsoLoginFragment.class);
    }

    /**
     * Replaces the injector ComponentRegistry.getInstance returns; the account fragments inject
     * through it, so plugin creation must come first.
     */
    @Override
    public final void onCreated(VehicleComponent2 vehicleComponent) {
        // The base card plugin handles the component before the injector is swapped, so its own
        // setup is done before any account screen can inject.
        super.onCreated(vehicleComponent);
        // checkNotNull throws at once on a null component, rather than at the first inject call;
        // each later onCreated replaces the injector, so screens injected afterwards draw from the
        // newest component.
        ComponentRegistry.instance = new Injector(Preconditions.checkNotNull(vehicleComponent));
    }

    /**
     * Builds new presenters from the vehicle component on every inject call.
     */
    private static final class Injector implements AccountInjector {
        /**
         * The single source of every dependency; nothing is cached from it, so each inject call
         * reads the component's current objects.
         */
        private final VehicleComponent2 component;

        Injector(VehicleComponent2 component) {
            this.component = component;
        }

        @Override
        public void inject(AccountFragment fragment) {
            // The account fragment needs only the logoff service, wrapped in a holder that is new
            // on each inject.
            fragment.presenterHolder = new AccountComponentHolder(component.getLogoffService());
        }

        @Override
        public void inject(LegacyPlanInfoFragment fragment) {
            // The vehicle is passed as a method reference, so RemoteCommandsAvailableCondition
            // looks it up when it is evaluated rather than at injection; the subscription
            // condition here is built the same way as subscribed().
            OnStarSubscribedCondition subscribed = new OnStarSubscribedCondition(new FeatureGate2(component.getAuthManager()));
            fragment.presenter = new LegacyPlanInfoPresenter(new RemoteCommandsAvailableCondition(component::getVehicle, subscribed));
        }

        @Override
        public void inject(NbmPlanInfoFragment fragment) {
            // The NBM plan presenter takes no dependencies from the component.
            fragment.presenter = new NbmPlanInfoPresenter();
        }

        @Override
        public void inject(AccountInfoBlock block) {
            Navigator router = component.getRouter();
            // The same Navigator fills both router parameters; nbmPlanCondition() and subscribed()
            // each build their own OnStarSubscribedCondition, so the listener holds two separate
            // instances.
            block.listener = new AccountInfoBlockListener(router, component.getRegionEntitlement(), router, new ButtonTracker(),
                    nbmPlanCondition(), new VehicleCommandSupport(component::getVehicle, subscribed(), component.getDataSource()));
        }

        @Override
        public void inject(AccountNoPlanInfoBlock block) {
            // The presenter reads the country config in its constructor, so the block keeps the
            // config for the vehicle make current at injection time.
            block.presenter = new AccountNoPlanPresenter(component.getCountryConfigUtil(), new IntentHelper(component.getContext()));
        }

        @Override
        public void inject(EmergencyContactFragment fragment) {
            // Two router lookups feed the presenter; each builds its own PhoneNumberFormatter,
            // announcer and tracker.
            fragment.presenter = new EmergencyContactPresenter(component.getDataSource(), component.getResourceUtil(), component.getRouter(),
                    new PhoneNumberFormatter(), component.getLocaleProvider(), new AccessibilityAnnouncer(component.getContext()), new ButtonTracker());
            fragment.eventBus = component.getEventBus();
            // The enrollment navigator is built from the same data source the presenter uses.
            fragment.accountRequests = new EnrollWaitNavigator(component.getContext(), component.getDataSource());
        }

        @Override
        public void inject(AccountInfoFragment fragment) {
            // One AccountManager instance is passed to the rewards presenter, its dealer
            // preferences and store, the info presenter and the enrollment navigator within this
            // call.
            AccountManager accounts = component.getDataSource();
            MyRewardsPresenter rewards = new MyRewardsPresenter(component.getGateKeeper(), accounts, new LoyaltyClientFactory(), component.getEventBus(),
                    component.getTaskRunner(), new DealerPreferences(component.getRegionEntitlement(), accounts),
                    new RewardsStoreImpl(component.getDefaultSharedPreferenceFacade(), accounts));
            // Resources wraps the same resource util that is passed directly, so both resolver
            // parameters read identical strings; the router is again passed twice.
            fragment.presenter = new AccountInfoPresenter(accounts, component.getResourceUtil(), component.getRouter(), new PhoneNumberFormatter(),
                    component.getLocaleProvider(), component.getRegionEntitlement(), component.getRouter(), new AccessibilityAnnouncer(component.getContext()),
                    rewards, new Resources(component.getResourceUtil()), new ButtonTracker());
            fragment.eventBus = component.getEventBus();
            fragment.accountRequests = new EnrollWaitNavigator(component.getContext(), accounts);
        }

        @Override
        public void inject(PhoneNumberFragment fragment) {
            AccountManager accounts = component.getDataSource();
            // Terms handling combines dealer preferences, SDK config from three component sources
            // and a new subscription condition.
            TermsNavigator terms = new TermsNavigator(accounts, new DealerPreferences(component.getRegionEntitlement(), accounts), component.getGateKeeper(),
                    component.getEventBus(), new TermsCallbacks(), new SdkConfigGroup(component.getOCSDKConfig(), component.getAppSdkConfigInitializer(),
                    component.getRegionEntitlement()), component.getTaskRunner(), subscribed());
            // The refresher gets its own subscribed() instance, separate from the one inside the
            // terms navigator.
            PreferencesRefresher refresher = new PreferencesRefresher(terms, new EnrollWaitNavigator(component.getContext(), accounts), subscribed(),
                    new OwnerCenterCondition(new FeatureGate2(component.getAuthManager())), component.getEventBus());
            // One formatter is shared by the presenter and its validator, so numbers are validated
            // in the form they are displayed.
            PhoneNumberFormatter formatter = new PhoneNumberFormatter();
            fragment.presenter = new PhoneNumberPresenter(accounts, component.getLocaleProvider(), refresher, formatter, component.getResourceUtil(),
                    new PhoneNumberValidator(formatter, component.getLocaleProvider()));
        }

        @Override
        public void inject(BrandPlanInfoBlock block) {
            AccountManager accounts = component.getDataSource();
            UserSettingsHolder settings = new UserSettingsHolder(accounts);
            CountryAccountSource urls = new CountryAccountSource(accounts, component.getCountryConfigUtil());
            // The three plan routes are read from CountryAccountSource once, at injection time.
            Features plans = new Features(urls.getConnectedRoute(), urls.getDataRoute(), urls.getSafetyRoute());
            RegionNaConnectedCondition connected = new RegionNaConnectedCondition(new FeatureGate2(component.getAuthManager()), component.getRegionEntitlement());
            // A block whose view id is brand_connected_info_block gets the connected services
            // presenter; any other id, including a block with no id, gets the data plan presenter.
            if (block.getId() == R.id.brand_connected_info_block) {
                block.presenter = new ConnectedServicesPlanPresenter(new AppSettings2(accounts, component.getResourceUtil(), new IntentHelper(component.getContext())),
                        settings, nbmPlanCondition(), component.getResourceUtil(), component.getRouter(), plans, component.getOCSDKConfig(), connected,
                        component.getGateKeeper());
            } else {
                // The command support is built only on the data plan path, where DataNaCondition
                // needs it.
                VehicleCommandSupport commands = new VehicleCommandSupport(component::getVehicle, subscribed(), accounts);
                block.presenter = new DataPlanPresenter(settings, nbmPlanCondition(), component.getWifiServiceEntitlement(),
                        component.getResourceUtil(), component.getRouter(), new DataNaCondition(commands, component.getRegionEntitlement()), plans,
                        component.getOCSDKConfig(), connected, component.getGateKeeper());
            }
        }

        /**
         * Returns a new condition on each call; callers that need the same instance must keep the
         * result.
         */
        private OnStarSubscribedCondition subscribed() {
            return new OnStarSubscribedCondition(new FeatureGate2(component.getAuthManager()));
        }

        private NbmPlanCondition nbmPlanCondition() {
            // Each call also builds a fresh subscription condition through subscribed().
            return new NbmPlanCondition(subscribed(), component.getVehicleDataSource());
        }
    }

    /**
     * Records button presses through the app's analytics entry point.
     */
    private static final class ButtonTracker implements AnalyticsTracker {
        @Override
        public void trackPressedButton() {
            // Every press records the same event name, with nothing identifying the button.
            MessengerAnalytics.trackEventName("pressedButton");
        }

        @Override
        public void flush() {
        }
    }

    /**
     * The app's string resolver as the resolver the account details read their labels from.
     */
    private static final class Resources implements ResourceResolver {
        /**
         * Each method below passes its arguments through to this resolver unchanged and returns
         * its result.
         */
        private final StringResolver strings;

        Resources(StringResolver strings) {
            this.strings = strings;
        }

        @Override
        public String getString(int resourceId) {
            return strings.getString(resourceId);
        }

        @Override
        public String getFormattedString(int formatId, String... args) {
            return strings.getFormattedString(formatId, args);
        }

        @Override
        public String getFormattedStringFromIds(int formatId, int... args) {
            return strings.getFormattedStringFromIds(formatId, args);
        }

        @Override
        public int getInteger2(int integerId) {
            return strings.getInteger2(integerId);
        }

        @Override
        public InputStream openRawResource2(int rawResourceId) {
            return strings.openRawResource2(rawResourceId);
        }

        @Override
        public int getColor(int colorId) {
            return strings.getColor(colorId);
        }

        @Override
        public Drawable getDrawable() {
            return strings.getDrawable();
        }
    }
}
